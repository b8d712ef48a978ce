/*
 * Supplies a fixed list of eleven school choices, each a text label with a badge image, with no
 * backing data: position alone decides what a row shows. getView reuses rows through a ViewHolder
 * kept in the view's tag, then picks the label and badge with a switch on position. Position 0 is
 * the "all" entry and positions 1 to 10 are single schools, so a caller that maps a chosen
 * position to a school must keep the same order.
 */
package com.norrinor.tenschoolunionapp.ui.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import com.norrinor.tenschoolunionapp.R;

public class ChooseSchoolAdapter extends BaseAdapter {

    private LayoutInflater layoutInflater;

    public ChooseSchoolAdapter(Context context) {
        layoutInflater = LayoutInflater.from(context);
    }

    @Override
    public int getCount() {
        // Fixed at 11 to match cases 0 to 10 below, so adding a school needs both a new count and
        // a new case.
        return 11;
    }

    @Override
    public Object getItem(int position) {
        // Returns the position boxed as an Integer, because no data object sits behind a row.
        return position;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {

        ViewHolder viewHolder = null;
        if (convertView == null) {
            // Inflating against parent with attachToRoot false keeps the layout's own sizing and
            // leaves adding the row to the list.
            convertView = layoutInflater.inflate(R.layout.item_school, parent, false);
            viewHolder = new ViewHolder();
            viewHolder.textView = (TextView) convertView.findViewById(R.id.text_view);
            viewHolder.imageView = (ImageView) convertView.findViewById(R.id.image_view);
            convertView.setTag(viewHolder);
        } else {
            viewHolder = (ViewHolder) convertView.getTag();
        }

        // Both fields are set in every case, so a recycled row never keeps the previous label or
        // badge.
        switch (position) {
            case 0:
                viewHolder.textView.setText("全部");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_all);
                break;
            case 1:
                viewHolder.textView.setText("中南财经政法大学");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_zuel);
                break;
            case 2:
                viewHolder.textView.setText("中南民族大学");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_scuec);
                break;
            case 3:
                viewHolder.textView.setText("湖北工业大学");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_hbut);
                break;
            case 4:
                viewHolder.textView.setText("武汉工程大学");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_wit);
                break;
            case 5:
                viewHolder.textView.setText("武汉纺织大学");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_wtu);
                break;
            case 6:
                viewHolder.textView.setText("湖北经济学院");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_hbue);
                break;
            case 7:
                viewHolder.textView.setText("湖北警官学院");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_hup);
                break;
            case 8:
                viewHolder.textView.setText("武汉体育学院");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_wipe);
                break;
            case 9:
                viewHolder.textView.setText("湖北美术学院");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_hifa);
                break;
            case 10:
                viewHolder.textView.setText(" 湖北第二师范学院");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_hue);
                break;
            // Reached only if the count grows past 11 without new cases, and such rows repeat
            // position 1's label and badge.
            default:
                viewHolder.textView.setText("中南财经政法大学");
                viewHolder.imageView.setImageResource(R.mipmap.school_badge_ten_zuel);
                break;
        }

        return convertView;
    }


    static class ViewHolder {
        ImageView imageView;
        TextView textView;
    }

}
