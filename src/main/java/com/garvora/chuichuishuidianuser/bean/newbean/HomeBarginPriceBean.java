/*
 * Declares no fields or methods; an instance carries no data.
 */
package com.garvora.chuichuishuidianuser.bean.newbean;

public class HomeBarginPriceBean {
}
