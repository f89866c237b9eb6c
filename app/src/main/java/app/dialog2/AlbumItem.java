/*
 * Plain mutable album row: a cover URL, a name, a remark, and a selected flag that AlbumDialog
 * flips and AlbumAdapter shows as a check.
 */
package app.dialog2;

public class AlbumItem {

    public AlbumItem(String cover, String name, String remark, boolean selected) {
        imageUrl = cover;
        this.name = name;
        this.remark = remark;
        this.selected = selected;
    }

   public String imageUrl;

    public String name;
    public String remark;
    
    public boolean selected;
}
