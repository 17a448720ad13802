/*
 * Declares no fields or methods, so an instance carries no data.
 */
package com.garvora.chuichuishuidianuser.bean;

public class Shoper {
}
