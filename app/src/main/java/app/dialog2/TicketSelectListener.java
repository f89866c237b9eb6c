package app.dialog2;

/**
 * Declares no methods. TicketDialog casts its listener to TicketSelectHandler before use.
 */
public interface TicketSelectListener {
}
