/*
 * Tests IRestClient's nearby search against a PlacesServer running on localhost. Each test starts
 * a fresh server and builds a Retrofit client with a Gson converter aimed at it. The tests call
 * getNearbyPlaces synchronously and then check the status, ordering, paging and errors of the
 * parsed PlacesList.
 */
package com.rennetec.streetview.rest;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.rennetec.streetview.models.Place;
import com.rennetec.streetview.models.PlacesList;
import com.rennetec.streetview.utils.Constants;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.HashSet;
import java.util.Set;

import placesserver.PlacesServer;
import retrofit.GsonConverterFactory;
import retrofit.Retrofit;

/**
 * Nearby search through the app's IRestClient, answered by the Places stand-in on localhost.
 */
@RunWith(RobolectricTestRunner.class)
public class IRestClientTest {

    private PlacesServer server;
    private IRestClient client;

    @Before
    public void startServer() throws Exception {
        // Port 0 asks for any free port. getPort then reads back the real one for the base URL.
        server = new PlacesServer(0, PlacesServer.DATA);
        client = new Retrofit.Builder().baseUrl("http://127.0.0.1:" + server.getPort() + "/")
                .addConverterFactory(GsonConverterFactory.create()).build().create(IRestClient.class);
    }

    @After
    public void stopServer() {
        server.stop();
    }

    private PlacesList nearby(String location, String radius, String token) throws Exception {
        // execute runs the call on this thread, and body returns the Gson-parsed PlacesList. The
        // app's key constant is always sent.
        return client.getNearbyPlaces(location, radius, Constants.GOOGLE_PLACE_SERVER_API_KEY, token).execute().body();
    }

    @Test
    public void findsTheNearestPlacesFirst() throws Exception {
        PlacesList list = nearby("48.8584,2.2945", Constants.RADIUS_NEARBY_LOCATION, null);
        assertEquals(Constants.STATUS_CODE_OK, list.status);
        assertNull(list.next_page_token);
        String[] names = {"Eiffel Tower", "Champs-Elysees", "Arc de Triomphe", "Louvre Museum",
                "Notre-Dame de Paris", "Sacre-Coeur Basilica"};
        assertEquals(names.length, list.results.size());
        for (int i = 0; i < names.length; i++) {
            assertEquals(names[i], list.results.get(i).name);
        }
        assertEquals(48.8584, list.results.get(0).geometry.location.lat, 0);
        assertEquals("Wrought-iron lattice tower on the Champ de Mars, built in 1889.", list.results.get(0).vicinity);
    }

    @Test
    public void pagesThroughEveryPlaceWithTheNextPageToken() throws Exception {
        Set<String> ids = new HashSet<>();
        // The radius is large enough to reach every place in the data. At most 20 results per page
        // gives 20+20+20+20+15 = 95 places over 5 pages. Adding each id to a set fails the test on
        // any duplicate across pages.
        PlacesList page = nearby("0,0", "30000000", null);
        int pages = 1;
        for (; ; pages++) {
            assertTrue(page.results.size() <= 20);
            for (Place place : page.results) {
                assertTrue(ids.add(place.id));
            }
            if (page.next_page_token == null) {
                break;
            }
            // Follow-up pages send only the token, with location and radius null.
            page = nearby(null, null, page.next_page_token);
        }
        assertEquals(5, pages);
        assertEquals(95, ids.size());
    }

    @Test
    public void reportsWhatItCannotAnswer() throws Exception {
        // A location that is not a coordinate pair and an unknown token are both rejected. A valid
        // point with no places inside the normal radius gives ZERO_RESULTS instead.
        assertEquals("INVALID_REQUEST", nearby("Paris", Constants.RADIUS_NEARBY_LOCATION, null).status);
        assertEquals("INVALID_REQUEST", nearby(null, null, "no-such-token").status);
        assertEquals("ZERO_RESULTS", nearby("0,0", Constants.RADIUS_NEARBY_LOCATION, null).status);
    }
}
