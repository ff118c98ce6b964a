/*
 * Delivery address held in four public string fields, with no accessors and no checks.
 */
package com.ym.ecpark.sxia.mvvm.model.address;

import java.io.Serializable;

/**
 * 收货地址。area 形如 "省/市/区:编码"
 */
public class AddressDelivery implements Serializable {
    public String area;
    public String address;
    public String name;
    public String mobile;
}
