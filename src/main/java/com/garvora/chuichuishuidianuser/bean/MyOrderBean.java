/*
 * Empty class with no fields or methods; it carries no data.
 */
package com.garvora.chuichuishuidianuser.bean;

public class MyOrderBean {
}
