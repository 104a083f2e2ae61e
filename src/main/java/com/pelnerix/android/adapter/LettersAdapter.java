/*
 * Shows an alphabetical list of names where a row displays its letter heading only when it is the
 * first row carrying that letter, so each letter group gets one heading. The adapter position is
 * shifted down by one before indexing the data list; getNmaeForPosition gives that row's first
 * letter character and getPositionForNmae finds the first data index with the same upper-cased
 * character. Tapping a name sends its trimmed text to the registered CityOnclick callback.
 */
package com.pelnerix.android.adapter;

import android.util.Log;
import android.view.View;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.pelnerix.android.R;
import com.pelnerix.android.bean.LettersModel;

import java.util.List;

public class LettersAdapter extends BaseQuickAdapter<LettersModel, BaseViewHolder> {


    public LettersAdapter(int layoutResId, @Nullable List<LettersModel> data) {
        super(layoutResId, data);

    }

    @Override
    protected void convert(BaseViewHolder helper, LettersModel item) {

        // Takes the first character of this row's letter, using the adapter position minus one as
        // the data index.
        int firstPosition = getNmaeForPosition(helper.getAdapterPosition() - 1);
        int position = getPositionForNmae(firstPosition);
        // Shows the heading only on the first row of a letter group. With letters A, A, B at
        // indices 0 to 2, index 1 maps back to 0 and hides its heading, while index 2 maps to 2
        // and shows "B".
        if (position == (helper.getAdapterPosition() - 1)) {
            helper.setText(R.id.tvLetters, item.getLetter());
            helper.getView(R.id.tvLetters).setVisibility(View.VISIBLE);
        } else {
            helper.getView(R.id.tvLetters).setVisibility(View.GONE);
        }

        TextView tvName = helper.getView(R.id.tvName);
        tvName.setText(item.getName() + "");
        // cityOnclick must be set through setCityOnclick before a name is tapped, since the click
        // calls it directly.
        tvName.setOnClickListener(v -> {
            cityOnclick.getCity(tvName.getText().toString().trim());
        });

    }

    CityOnclick cityOnclick;

    public void setCityOnclick(CityOnclick cityOnclick) {
        this.cityOnclick = cityOnclick;
    }

    public interface CityOnclick {
        void getCity(String city);
    }

    @Override
    public int getItemCount() {
        return super.getItemCount();
    }

    /**
     * Scans the data list in order and returns the first index whose letter upper-cases to the
     * given character, or -1 when none matches.
     */
    public int getPositionForNmae(int mChar) {
        Log.d("after",getItemCount()+"");
        for (int i = 0; i < getItemCount()-1; i++) {
            LettersModel model = getData().get(i);
            String letter = model.getLetter();
            char first = letter.toUpperCase().charAt(0);
            if (first == mChar) {
                return i;
            }
        }
        return -1;
    }

    private int getNmaeForPosition(int position) {
        return getData().get(position).getLetter().charAt(0);
    }

}
