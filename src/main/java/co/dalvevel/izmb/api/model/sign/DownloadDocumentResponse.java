/*
 * Holds the content string returned for a document together with that document's id, on top of the
 * fields of BasicResponse.
 */
package co.dalvevel.izmb.api.model.sign;

import co.dalvevel.izmb.model.BasicResponse;

public class DownloadDocumentResponse extends BasicResponse {

    private final String content;
    private final String documentId;

    public DownloadDocumentResponse(String content, String documentId) {
        this.content = content;
        this.documentId = documentId;
    }

    public String getContent() {
        return content;
    }

    public String getDocumentId() {
        return documentId;
    }
}
