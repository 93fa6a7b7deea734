/*
 * Builds the launcher list from Utils.getFeaturedPlaces, showing only each group's label. On a tap
 * it saves the chosen FeaturedPlaceModel through Prefrences and starts FeaturedPlacesSub with a
 * bare intent. That screen takes the group from those preferences, not from the intent. InitAdview
 * is created for its effect on this screen and not kept.
 */
package com.rennetec.streetview.screens;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.rennetec.streetview.R;
import com.rennetec.streetview.models.FeaturedPlaceModel;
import com.rennetec.streetview.utils.InitAdview;
import com.rennetec.streetview.utils.Prefrences;
import com.rennetec.streetview.utils.Utils;

import java.util.ArrayList;

/**
 * The launcher: lists the featured groups of data.json; a tap saves the group and opens its
 * places in FeaturedPlacesSub.
 */
public class FeaturedPlaces extends AppCompatActivity {

    /**
     * Kept so the click handler can map a row position back to its group.
     */
    ArrayList<FeaturedPlaceModel> featuredPlaces;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_featured_places);
        new InitAdview(this);

        featuredPlaces = Utils.getFeaturedPlaces(this);
        ArrayList<String> labels = new ArrayList<>();
        // Labels are added in the same order as the groups, so a list position indexes
        // featuredPlaces directly.
        for (FeaturedPlaceModel featuredPlaceModel : featuredPlaces) {
            labels.add(featuredPlaceModel.getLabel());
        }

        ListView listView = findViewById(R.id.list);
        listView.setAdapter(new ArrayAdapter<>(this, android.R.layout.simple_list_item_1, labels));
        listView.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                // Must run before startActivity: the intent carries no extras, and the next screen
                // finds its group only in the saved preference.
                Prefrences.saveFeaturedPlace(FeaturedPlaces.this, featuredPlaces.get(position));
                startActivity(new Intent(FeaturedPlaces.this, FeaturedPlacesSub.class));
            }
        });
    }
}
