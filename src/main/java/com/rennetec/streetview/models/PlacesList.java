/*
 * One page of place search results, with its status and next-page token.
 */
package com.rennetec.streetview.models;

import java.util.ArrayList;

public class PlacesList {

    public String status;
    public String next_page_token;
    public ArrayList<Place> results;
}
