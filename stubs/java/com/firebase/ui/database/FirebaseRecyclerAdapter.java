/*
 * Lists the object children of a node, in key order, as models built by reflection. Unlike
 * FirebaseUI's adapter, which keeps listening and calls onDataChanged after each later change,
 * startListening here reads the file once, so edits made afterwards are not seen.
 */
package com.firebase.ui.database;

import android.support.v7.widget.RecyclerView;

import org.json.JSONException;
import org.json.JSONObject;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.TreeSet;

/**
 * Stand-in for FirebaseUI's FirebaseRecyclerAdapter (no registry serves it). startListening reads
 * the children of the options' node in key order and makes each one a model: the model class's
 * no-arg constructor, then a setter or else a field for each key of the child.
 */
public abstract class FirebaseRecyclerAdapter<T, VH extends RecyclerView.ViewHolder> extends RecyclerView.Adapter<VH> {
    private final FirebaseRecyclerOptions<T> options;
    private final List<T> models = new ArrayList<>();

    public FirebaseRecyclerAdapter(FirebaseRecyclerOptions<T> options) {
        this.options = options;
    }

    public void startListening() {
        models.clear();
        JSONObject node = options.query.value();
        if (node != null) {
            TreeSet<String> keys = new TreeSet<>();
            for (Iterator<String> it = node.keys(); it.hasNext(); ) keys.add(it.next());
            for (String key : keys) {
                JSONObject child = node.optJSONObject(key);
                if (child != null) models.add(toModel(child));
            }
        }
        notifyDataSetChanged();
        onDataChanged();
    }

    public void stopListening() {
        models.clear();
        notifyDataSetChanged();
    }

    /** Called each time the listed data has changed. */
    public void onDataChanged() {
    }

    protected abstract void onBindViewHolder(VH holder, int position, T model);

    @Override
    public void onBindViewHolder(VH holder, int position) {
        onBindViewHolder(holder, position, models.get(position));
    }

    @Override
    public int getItemCount() {
        return models.size();
    }

    private T toModel(JSONObject child) {
        try {
            T model = options.modelClass.getDeclaredConstructor().newInstance();
            for (Iterator<String> it = child.keys(); it.hasNext(); ) {
                String key = it.next();
                Object value = child.get(key);
                try {
                    Method setter = options.modelClass.getMethod(
                            "set" + Character.toUpperCase(key.charAt(0)) + key.substring(1), value.getClass());
                    setter.invoke(model, value);
                } catch (NoSuchMethodException e) {
                    Field field = options.modelClass.getDeclaredField(key);
                    field.setAccessible(true);
                    field.set(model, value);
                }
            }
            return model;
        } catch (ReflectiveOperationException | JSONException e) {
            throw new IllegalStateException("Can't make " + options.modelClass.getName() + " of " + child, e);
        }
    }
}
