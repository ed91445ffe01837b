package com.priderix.idphoto.entity.api;

/** One image address in a server answer. */
public class ImageUrlData {
    public String url;

    public String getUrl() { return url; }
}
