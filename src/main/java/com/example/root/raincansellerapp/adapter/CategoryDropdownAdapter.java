/*
 * Shows a list of floor categories in a RecyclerView, one text row per entry, and reports taps to
 * an optional listener. The adapter holds the caller's list by reference and inflates each row
 * from the floor category layout. On bind it writes the entry's floor value and attaches a click
 * handler that forwards the row index and entry to whichever listener is registered when the tap
 * happens.
 */
package com.example.root.raincansellerapp.adapter;

import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.example.root.raincansellerapp.R;
import com.example.root.raincansellerapp.dto.FloorCategoryDto;

import java.util.List;

public class CategoryDropdownAdapter extends RecyclerView.Adapter<CategoryDropdownAdapter.CategoryViewHolder> {

    private List<FloorCategoryDto> floorCategory;
    private CategorySelectedListener categorySelectedListener;


    public CategoryDropdownAdapter(List<FloorCategoryDto> floorCategory) {
        this.floorCategory = floorCategory;
    }


    @Override
    public int getItemCount() {
        return floorCategory.size();
    }

    @Override
    public void onBindViewHolder(@NonNull final CategoryViewHolder holder, int position) {
        final FloorCategoryDto floorCategoryDto = floorCategory.get(position);
        // Concatenating with an empty string hands setText a CharSequence, so the floor value is
        // shown as text and never read as a resource id.
        holder.tvCategory.setText(floorCategoryDto.floor + "");
        holder.itemView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The listener is optional; with none set, taps do nothing.
                if (categorySelectedListener != null) {
                    // The index passed is the one captured when this row was bound.
                    categorySelectedListener.onCategorySelected(position, floorCategoryDto);
                }
            }
        });

    }

    @NonNull
    @Override
    public CategoryViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        View view = LayoutInflater.from(parent.getContext()).inflate(R.layout.floor_category_item, parent, false);
        return new CategoryViewHolder(view);
    }

    static class CategoryViewHolder extends RecyclerView.ViewHolder {

        TextView tvCategory;

        public CategoryViewHolder(View view) {
            super(view);
            tvCategory = view.findViewById(R.id.floor_name);
        }
    }

    public interface CategorySelectedListener {
        void onCategorySelected(int pos, FloorCategoryDto floorCategoryDto);
    }

    public void setCategorySelectedListener(CategorySelectedListener categorySelectedListener) {
        this.categorySelectedListener = categorySelectedListener;
    }
}
