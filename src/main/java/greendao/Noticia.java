/*
 * Plain data holder for one news item, stored by NoticiaDao and filled from the CMS news list.
 */
package greendao;

public class Noticia {

    private Long id;
    private String titulo;
    private String olho;
    private String foto_noticia_url;
    private String corpo;
    /**
     * Kept as text, and NoticiasController sorts on it in descending order, so the list is newest
     * first only if the stored format sorts by date as text, as a year-first format does and a
     * day-first one does not.
     */
    private String data_exibicao;
    private String autor;
    /**
     * A String here, unlike the Boolean visivel in Loja, so any value the feed sends is stored as
     * it is.
     */
    private String visivel;

    public Noticia() {
    }

    public Noticia(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order: id first, then the seven text fields.
     */
    public Noticia(Long id, String titulo, String olho, String foto_noticia_url, String corpo, String data_exibicao, String autor, String visivel) {
        this.id = id;
        this.titulo = titulo;
        this.olho = olho;
        this.foto_noticia_url = foto_noticia_url;
        this.corpo = corpo;
        this.data_exibicao = data_exibicao;
        this.autor = autor;
        this.visivel = visivel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getTitulo() {
        return titulo;
    }

    public void setTitulo(String titulo) {
        this.titulo = titulo;
    }

    public String getOlho() {
        return olho;
    }

    public void setOlho(String olho) {
        this.olho = olho;
    }

    public String getFoto_noticia_url() {
        return foto_noticia_url;
    }

    public void setFoto_noticia_url(String foto_noticia_url) {
        this.foto_noticia_url = foto_noticia_url;
    }

    public String getCorpo() {
        return corpo;
    }

    public void setCorpo(String corpo) {
        this.corpo = corpo;
    }

    public String getData_exibicao() {
        return data_exibicao;
    }

    public void setData_exibicao(String data_exibicao) {
        this.data_exibicao = data_exibicao;
    }

    public String getAutor() {
        return autor;
    }

    public void setAutor(String autor) {
        this.autor = autor;
    }

    public String getVisivel() {
        return visivel;
    }

    public void setVisivel(String visivel) {
        this.visivel = visivel;
    }

}
