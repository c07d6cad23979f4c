/*
 * Supplies the song rows of the Recently played and My like lists. It builds each row with
 * MusicListAdapter, makes the row's delete control visible and passes that row's song to
 * MusicDeleteListener when it is tapped. The like control and the other actions still reach the
 * parent adapter's MusicActionListener.
 */
package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.entity.Music;

import java.util.List;

/**
 * The song rows of Recently played and My like, with a delete control besides the like control.
 */
public class RecentlyLikeAdapter extends MusicListAdapter {

    private final MusicDeleteListener deleteListener;

    public RecentlyLikeAdapter(Context context, List<Music> musicList, MusicDeleteListener deleteListener,
                               MusicActionListener actionListener, int catalogType) {
        super(context, musicList, actionListener);
        this.deleteListener = deleteListener;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        View row = super.getView(position, convertView, parent);
        // Final so that the click handler keeps this position's song. Each getView call sets a new
        // listener, so a recycled row never deletes the song it showed before.
        final Music music = getItem(position);
        View delete = row.findViewById(R.id.ivDelete);
        delete.setVisibility(View.VISIBLE);
        delete.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                deleteListener.onDeleteMusic(music);
            }
        });
        return row;
    }
}
