/*
 * Plain data holder for one place: id, name, vicinity, and a nested geometry whose location
 * carries a latitude and longitude pair.
 */
package com.rennetec.streetview.models;

public class Place {
    public String id;
    public String vicinity;
    public String name;
    public Geometry geometry;

    public static class Geometry {
        public Location location;
    }

    public static class Location {
        public double lat;
        public double lng;
    }
}
