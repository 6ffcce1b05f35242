/*
 * Holds one permission name string, read as Manifest.permission.C2D_MESSAGE.
 */
package br.org.rentemex.modasemescravos;

public final class Manifest {
	public static final class permission {
		public static final String C2D_MESSAGE="com.example.gcm.permission.C2D_MESSAGE";
	}
}
