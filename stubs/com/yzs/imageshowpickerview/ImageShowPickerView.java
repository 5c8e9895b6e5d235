// Stand-in for the ImageShowPicker library's ImageShowPickerView (com.yzs.imageshowpickerview): a grid of the
// picked pictures, each with a delete mark, followed by an add tile; the taps go to the ImageShowPickerListener.
package com.yzs.imageshowpickerview;

import android.content.Context;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import java.util.ArrayList;
import java.util.List;

public class ImageShowPickerView extends FrameLayout {

    private static final int COLUMNS = 4;

    private final List<ImageShowPickerBean> list = new ArrayList<>();
    private final RecyclerView recyclerView;
    private final GridLayoutManager gridLayoutManager;
    private Loader loader;
    private ImageShowPickerListener pickerListener;

    /**
     * The attributes are only handed to FrameLayout here: the grid always has four columns and the
     * add tile is always appended with no picture limit, while the library reads its own XML
     * attributes for columns, maximum count and delete marks.
     */
    public ImageShowPickerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        recyclerView = new RecyclerView(context);
        gridLayoutManager = new GridLayoutManager(context, COLUMNS);
        recyclerView.setLayoutManager(gridLayoutManager);
        addView(recyclerView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT));
    }

    public void setImageLoaderInterface(Loader loader) {
        this.loader = loader;
    }

    public void setPickerListener(ImageShowPickerListener pickerListener) {
        this.pickerListener = pickerListener;
    }

    public void show() {
        recyclerView.setAdapter(new PickerAdapter());
    }

    public void addData(ImageShowPickerBean bean) {
        list.add(bean);
        refresh();
    }

    public void addData(List<? extends ImageShowPickerBean> beans) {
        list.addAll(beans);
        refresh();
    }

    private void refresh() {
        if (recyclerView.getAdapter() != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    private class PickerAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {

        @Override
        public int getItemCount() {
            return list.size() + 1;
        }

        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
            int size = parent.getMeasuredWidth() > 0 ? parent.getMeasuredWidth() / COLUMNS : ViewGroup.LayoutParams.WRAP_CONTENT;
            FrameLayout cell = new FrameLayout(parent.getContext());
            cell.setLayoutParams(new RecyclerView.LayoutParams(size, size));
            ImageView picture = new ImageView(parent.getContext());
            picture.setScaleType(ImageView.ScaleType.CENTER_CROP);
            cell.addView(picture, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
            ImageView delete = new ImageView(parent.getContext());
            delete.setImageResource(android.R.drawable.ic_delete);
            cell.addView(delete, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
            return new RecyclerView.ViewHolder(cell) {
            };
        }

        @Override
        public void onBindViewHolder(final RecyclerView.ViewHolder holder, int position) {
            ViewGroup cell = (ViewGroup) holder.itemView;
            ImageView picture = (ImageView) cell.getChildAt(0);
            View delete = cell.getChildAt(1);
            if (position == list.size()) {
                picture.setImageResource(android.R.drawable.ic_input_add);
                delete.setVisibility(GONE);
                cell.setOnClickListener(new OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (pickerListener != null) {
                            pickerListener.addOnClickListener(holder.getAdapterPosition());
                        }
                    }
                });
                return;
            }
            if (loader != null) {
                loader.displayImage(getContext(), list.get(position).getImageShowPickerUrl(), picture);
            }
            delete.setVisibility(VISIBLE);
            delete.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    int p = holder.getAdapterPosition();
                    list.remove(p);
                    notifyDataSetChanged();
                    if (pickerListener != null) {
                        pickerListener.delOnClickListener(p, list.size());
                    }
                }
            });
            cell.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (pickerListener != null) {
                        int p = holder.getAdapterPosition();
                        pickerListener.picOnClickListener(list, p, list.size(), gridLayoutManager);
                    }
                }
            });
        }
    }
}
