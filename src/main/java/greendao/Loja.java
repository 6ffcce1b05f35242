/*
 * Plain data holder for one brand record, stored by LojaDao and filled from the CMS brand list; it
 * holds no logic beyond constructors and accessors.
 */
package greendao;

public class Loja {

    /**
     * A Long object rather than a long, so a record can exist without a key; LojaController loads
     * and deletes records by this value, and insertOrReplace overwrites any row with the same id.
     */
    private Long id;
    /**
     * Shown as the grid cell's label and used as the ascending sort key in
     * LojaController.getAllLojas.
     */
    private String nome_marca;
    private String facebook_url;
    /**
     * Read by GridAdapter to choose the status image: vermelho and amarelo select their own images
     * and every other value selects the green one; it must be non-null when a cell is drawn.
     */
    private String status_cor;
    private String politica;
    private String monitoramento;
    private String transparencia;
    private String historico;
    private String descricao;
    private String questionario_url;
    private String foto_marca_url;
    /**
     * A Boolean object, so it can also be null; Noticia keeps its own visivel as a String instead.
     */
    private Boolean visivel;

    public Loja() {
    }

    public Loja(Long id) {
        this.id = id;
    }

    /**
     * Arguments follow the field declaration order, so callers must pass all twelve values in that
     * sequence.
     */
    public Loja(Long id, String nome_marca, String facebook_url, String status_cor, String politica, String monitoramento, String transparencia, String historico, String descricao, String questionario_url, String foto_marca_url, Boolean visivel) {
        this.id = id;
        this.nome_marca = nome_marca;
        this.facebook_url = facebook_url;
        this.status_cor = status_cor;
        this.politica = politica;
        this.monitoramento = monitoramento;
        this.transparencia = transparencia;
        this.historico = historico;
        this.descricao = descricao;
        this.questionario_url = questionario_url;
        this.foto_marca_url = foto_marca_url;
        this.visivel = visivel;
    }

    public Long getId() {
        return id;
    }

    public void setId(Long id) {
        this.id = id;
    }

    public String getNome_marca() {
        return nome_marca;
    }

    public void setNome_marca(String nome_marca) {
        this.nome_marca = nome_marca;
    }

    public String getFacebook_url() {
        return facebook_url;
    }

    public void setFacebook_url(String facebook_url) {
        this.facebook_url = facebook_url;
    }

    public String getStatus_cor() {
        return status_cor;
    }

    public void setStatus_cor(String status_cor) {
        this.status_cor = status_cor;
    }

    public String getPolitica() {
        return politica;
    }

    public void setPolitica(String politica) {
        this.politica = politica;
    }

    public String getMonitoramento() {
        return monitoramento;
    }

    public void setMonitoramento(String monitoramento) {
        this.monitoramento = monitoramento;
    }

    public String getTransparencia() {
        return transparencia;
    }

    public void setTransparencia(String transparencia) {
        this.transparencia = transparencia;
    }

    public String getHistorico() {
        return historico;
    }

    public void setHistorico(String historico) {
        this.historico = historico;
    }

    public String getDescricao() {
        return descricao;
    }

    public void setDescricao(String descricao) {
        this.descricao = descricao;
    }

    public String getQuestionario_url() {
        return questionario_url;
    }

    public void setQuestionario_url(String questionario_url) {
        this.questionario_url = questionario_url;
    }

    public String getFoto_marca_url() {
        return foto_marca_url;
    }

    public void setFoto_marca_url(String foto_marca_url) {
        this.foto_marca_url = foto_marca_url;
    }

    public Boolean getVisivel() {
        return visivel;
    }

    public void setVisivel(Boolean visivel) {
        this.visivel = visivel;
    }

}
