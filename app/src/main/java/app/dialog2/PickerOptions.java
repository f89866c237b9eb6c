/*
 * Empty options type. PickerAdapter takes it in its constructor but never reads it.
 */
package app.dialog2;

public class PickerOptions {
}
