package app.media;

import com.google.gson.reflect.TypeToken;

import app.item.Item;

import java.util.ArrayList;

/**
 * Type token for a list of {@link Item Items}.
 */
public final class ItemListToken extends TypeToken<ArrayList<Item>> { }
