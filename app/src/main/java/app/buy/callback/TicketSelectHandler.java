package app.buy.callback;

import app.dialog2.TicketSelectListener;

/**
 * The coupon dialog's listener on the order confirmation: it leads TicketDialog to the screen
 * (callback.activity) that takes the picked coupon.
 */
public class TicketSelectHandler implements TicketSelectListener {

    public final OrderConfirmCallback callback;

    public TicketSelectHandler(OrderConfirmCallback callback) {
        this.callback = callback;
    }
}
