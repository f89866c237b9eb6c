/*
 * Empty options type. AlbumAdapter and AlbumHolder take it as an argument but never read it.
 */
package app.dialog2;

public class AlbumOptions {
}
