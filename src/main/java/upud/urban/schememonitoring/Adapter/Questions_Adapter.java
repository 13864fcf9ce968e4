/*
 * Shows Note items as question rows with the question text, its id, its answer type, an answer
 * line, and either a tap prompt or a tick. getCount and getItem read the notes list kept by the
 * constructor, not ArrayAdapter's own storage, and getItemId returns the position. getView builds
 * or recycles a row through a ViewHolder on the view's tag, sets the prompt and tick visibility
 * from the note's status, hides the answer line when the answer is empty, and then fills in the
 * text.
 */
package upud.urban.schememonitoring.Adapter;

import android.content.Context;
import android.graphics.Typeface;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ImageView;
import android.widget.TextView;

import java.util.ArrayList;
import java.util.List;

import upud.urban.schememonitoring.Const.ServerApi;
import upud.urban.schememonitoring.R;
import upud.urban.schememonitoring.Sqlite.Note;

public class Questions_Adapter extends ArrayAdapter<Note> {


    ArrayList<Note> arraylist;
    List<Note> notes;

    private LayoutInflater inflater;
    Context context;

    public Questions_Adapter(Context context, int resourceId,
                             List<Note> items) {
        super(context, resourceId, items);
        // Keeps the same list reference passed to ArrayAdapter; the count and items below are read
        // from it.
        notes = items;

        this.context = context;

    }

    @Override
    public int getCount() {
        // A null list yields zero rows, so getView is never asked for a position.
        return notes != null ? notes.size() : 0;
    }


    @Override
    public Note getItem(int itemIndex) {
        // The index must be in 0..size-1; List.get throws for any other value.
        return notes != null ? notes.get(itemIndex) : null;
    }

    @Override
    public long getItemId(int itemIndex) {
        // The id is simply the position, so ids shift when items are inserted or removed earlier
        // in the list.
        return itemIndex;
    }


    /*private view holder class */
    private class ViewHolder {


        TextView text_tapanswer, textview_question, textview_questionID, textview_answertype, textview_answer;
        ImageView image_tick;

    }


    @Override
    public View getView(final int position, View convertView, ViewGroup parent) {

        final Note rowItem = getItem(position);


        LayoutInflater mInflater = (LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
        final ViewHolder holder;

        // A new row is inflated and its views looked up only when there is nothing to recycle;
        // otherwise the holder is taken from the tag.
        if (convertView == null) {
            convertView = mInflater.inflate(R.layout.item_list_question, null);
            Typeface typeFace = Typeface.createFromAsset(context.getAssets(), "fonts/" + ServerApi.FONT_DASHBOARDBOLD);
            holder = new ViewHolder();


            holder.textview_question = (TextView) convertView.findViewById(R.id.textview_question);
            holder.textview_questionID = (TextView) convertView.findViewById(R.id.textview_questionID);
            holder.textview_answertype = (TextView) convertView.findViewById(R.id.textview_answertype);
            holder.text_tapanswer = (TextView) convertView.findViewById(R.id.text_tapanswer);
            holder.textview_answer = (TextView) convertView.findViewById(R.id.textview_answer);
            holder.image_tick = (ImageView) convertView.findViewById(R.id.image_tick);


            // textview_answertype is not given the bold font and keeps the layout's typeface.
            holder.textview_question.setTypeface(typeFace);
            holder.textview_questionID.setTypeface(typeFace);
            holder.text_tapanswer.setTypeface(typeFace);
            holder.textview_answer.setTypeface(typeFace);
            convertView.setTag(holder);

        } else {
            holder = (ViewHolder) convertView.getTag();
        }

        // Both branches set visibility because views are recycled, and a row would otherwise keep
        // the previous item's state. A status of "0" shows the tap text and hides the tick.
        // getStatus must not return null.
        if (rowItem.getStatus().equals("0")) {
            holder.text_tapanswer.setVisibility(View.VISIBLE);
            holder.image_tick.setVisibility(View.GONE);
        } else {
            holder.text_tapanswer.setVisibility(View.GONE);
            holder.image_tick.setVisibility(View.VISIBLE);
        }

        // getAnswer must not be null. An empty answer hides the answer line, and both branches set
        // visibility for the same recycling reason as the status check above.
        if (rowItem.getAnswer().length() == 0) {
            holder.textview_answer.setVisibility(View.GONE);
        } else {
            holder.textview_answer.setVisibility(View.VISIBLE);
        }


        holder.textview_question.setText(rowItem.getQuestion());
        holder.textview_questionID.setText(rowItem.getQuestionId());
        holder.textview_answertype.setText(rowItem.getAnswerType());
        // The text is set even when the view is hidden; for example, an answer "Yes" becomes
        // "Ans.-Yes".
        holder.textview_answer.setText("Ans.-" + rowItem.getAnswer());

        return convertView;

    }
}
