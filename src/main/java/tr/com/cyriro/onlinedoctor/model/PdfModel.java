package tr.com.cyriro.onlinedoctor.model;

/**
 * One card of the PDF list: its title, its content and the document it stands for.
 */
public class PdfModel {
    private final String title;
    private final String content;
    private final String path;

    public PdfModel(String title, String content, String path) {
        this.title = title;
        this.content = content;
        this.path = path;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }
}
