/*
 * Binds songs to item_music rows showing getBookName() and getBookAuthor(), and reports a tap on a
 * row's like icon to the listener. The list is held by reference and swapped whole through
 * setMusicList, and a null list is treated as empty.
 */
package unnamed;

import android.content.Context;
import android.support.v4.app.Fragment;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.TextView;

import com.gartedex.freemusic.R;
import com.gartedex.freemusic.entity.Music;

import java.util.List;

/**
 * Rows of a song's name and author, with a like control.
 */
public class MusicListAdapter extends BaseAdapter {

    /**
     * Visible to subclasses, which can pass any Context through the protected constructor.
     */
    protected final Context context;
    private List<Music> musicList;
    private final MusicActionListener listener;

    public MusicListAdapter(Fragment fragment, List<Music> musicList, MusicActionListener listener) {
        this(fragment.getActivity(), musicList, listener);
    }

    protected MusicListAdapter(Context context, List<Music> musicList, MusicActionListener listener) {
        this.context = context;
        this.musicList = musicList;
        this.listener = listener;
    }

    /**
     * The list is held, not copied, so later changes to it need another notifyDataSetChanged() to
     * show.
     */
    public void setMusicList(List<Music> musicList) {
        this.musicList = musicList;
        notifyDataSetChanged();
    }

    @Override
    public int getCount() {
        return musicList == null ? 0 : musicList.size();
    }

    @Override
    public Music getItem(int position) {
        // Valid only for positions below getCount().
        return musicList.get(position);
    }

    @Override
    public long getItemId(int position) {
        // The position doubles as the id, so ids don't stay with a song when the list changes.
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        // Reuses a recycled row when given one; inflating against parent without attaching gives
        // the row the parent's layout params.
        View row = convertView != null ? convertView
                : LayoutInflater.from(context).inflate(R.layout.item_music, parent, false);
        final Music music = getItem(position);
        ((TextView) row.findViewById(R.id.tvMusicName)).setText(music.getBookName());
        ((TextView) row.findViewById(R.id.tvMusicAuthor)).setText(music.getBookAuthor());
        // A new listener is set on every bind, so a recycled row reports the song it shows now,
        // not the one it held before.
        row.findViewById(R.id.ivLike).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onLikeMusic(music);
            }
        });
        return row;
    }
}
