/*
 * RecyclerView adapter over notification models shown as notes. Each bind writes the note text,
 * and puts the created_at value, converted by AppConstant.convertDateFormat, in the date view.
 * NoteView caches both text views once per inflated row.
 */
package com.meldelia.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.meldelia.R;
import com.meldelia.constants.AppConstant;
import com.meldelia.model.NotificationModel;

import java.util.ArrayList;

/**
 * Notes of a lead: the note text and its date (dd/mm/yyyy through AppConstant.convertDateFormat).
 */
public class NotesAdapter extends RecyclerView.Adapter<NotesAdapter.NoteView> {
    Context mContext;
    ArrayList<NotificationModel> notesList;

    public NotesAdapter(Context context, ArrayList<NotificationModel> notesList) {
        mContext = context;
        this.notesList = notesList;
    }

    @NonNull
    @Override
    public NoteView onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new NoteView(LayoutInflater.from(mContext).inflate(R.layout.item_note, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull NoteView holder, int position) {
        NotificationModel note = notesList.get(position);
        holder.tvNote.setText(note.getNote());
        // The model keeps the raw server date, and the conversion is redone on every bind.
        holder.tvNoteDate.setText(AppConstant.convertDateFormat(note.getCreated_at()));
    }

    @Override
    public int getItemCount() {
        return notesList.size();
    }

    static class NoteView extends RecyclerView.ViewHolder {
        TextView tvNote, tvNoteDate;

        NoteView(View itemView) {
            super(itemView);
            tvNote = itemView.findViewById(R.id.tv_note);
            tvNoteDate = itemView.findViewById(R.id.tv_note_date);
        }
    }
}
