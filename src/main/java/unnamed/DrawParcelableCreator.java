/*
 * createFromParcel rebuilds a Draw through Draw's Parcel constructor, and newArray returns an
 * all-null array of the requested size. The public create methods do the same work and can be
 * called directly.
 */
package unnamed;

import android.os.Parcel;
import android.os.Parcelable;

import com.evtaren.app.ozlottery.core.Draw;

/**
 * Generate <b>Draw</b> objects.
 */
public final class DrawParcelableCreator implements Parcelable.Creator<Draw> {

    @Override
    public Draw createFromParcel(Parcel source) {
        return createDraw(source);
    }

    @Override
    public Draw[] newArray(int size) {
        return createDrawArray(size);
    }

    public Draw createDraw(Parcel source) {
        return new Draw(source);
    }

    public Draw[] createDrawArray(int size) {
        return new Draw[size];
    }
}
