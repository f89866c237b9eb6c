package com.quavenia.im.chat.common.message;

/**
 * A file on the file server; images, voice, video and rich text are files too.
 */
public class FileMessage extends JXMessage {

    public String url;
    public String filename;
    public long filesize;
    public boolean localFile;

    public FileMessage() {
        this(Type.FILE);
    }

    protected FileMessage(Type type) {
        super(type);
    }

    public long getFilesize() {
        return filesize;
    }

    public void setLocalFile(boolean localFile) {
        this.localFile = localFile;
    }
}
