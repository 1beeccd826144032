/*
 * Declares an empty class that carries no fields or methods.
 */
package com.renvilio.digitalKey.bean;

public class CompanyBean {
}
