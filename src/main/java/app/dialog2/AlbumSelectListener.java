package app.dialog2;

import d.j.b.d_2;

/**
 * Receives the picked album and its dialog before that dialog is dismissed.
 */
public interface AlbumSelectListener {
    /**
     * 专辑被选择
     */
    void onAlbumSelected(d_2 dialog, int position, AlbumItem item);
}
