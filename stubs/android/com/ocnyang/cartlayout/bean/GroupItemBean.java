/*
 * Stand-in for OCNYang's CartLayout (com.ocnyang.cartlayout), which no registry serves: a group
 * header row (a shop); the child rows after it in the list are its goods.
 */
package com.ocnyang.cartlayout.bean;

public class GroupItemBean extends CartItemBean {
}
