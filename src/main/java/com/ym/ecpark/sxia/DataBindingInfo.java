/*
 * Declares an empty public class with no fields or methods.
 */
package com.ym.ecpark.sxia;

public class DataBindingInfo {

}
