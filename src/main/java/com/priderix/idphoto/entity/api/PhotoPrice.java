package com.priderix.idphoto.entity.api;

/** A product and its price as the server's config lists it (AppConfig "products"). */
public class PhotoPrice {
    /** The product code, e.g. "single_photo" or "id_photo_vip_year". */
    public String id;
    public String name;
    public float price;
    public Float originalPrice;
    public String description;
}
