/*
 * Rebuilds WakeLockEvent objects from a Parcel in SafeParcel format. createFromParcel reads the
 * object header to learn where the object ends, then reads field headers in a loop, storing each
 * known field by id and skipping unknown ones, so fields may appear in any order, be absent or be
 * extra. Fields that never appear keep defaults of zero, false or null. ensureAtEnd then checks
 * that reading stopped exactly at the object's end.
 */
package app.wakelock;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.android.gms.common.internal.safeparcel.SafeParcelReader;
import com.google.android.gms.common.stats.WakeLockEvent;

import java.util.ArrayList;

public final class WakeLockEventCreator implements Parcelable.Creator {

    @Override
    public final Object createFromParcel(Parcel parcel) {
        // end bounds the loop, so reading stops at this object's boundary even if the parcel holds
        // more data after it.
        int end = SafeParcelReader.validateObjectHeader(parcel);
        long field2 = 0L;
        long field8 = 0L;
        long field16 = 0L;
        int field1 = 0;
        int field11 = 0;
        int field5 = 0;
        int field14 = 0;
        boolean field18 = false;
        String field4 = null;
        ArrayList<String> field6 = null;
        String field12 = null;
        String field10 = null;
        String field13 = null;
        String field17 = null;
        float field15 = 0.0f;
        // each value is named after the field id it is read from
        while (parcel.dataPosition() < end) {
            // The header carries the field id; unlisted ids are skipped whole, which keeps the
            // loop aligned on the next field.
            int header = SafeParcelReader.readHeader(parcel);
            switch (SafeParcelReader.getFieldId(header)) {
                case 1:
                    field1 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 2:
                    field2 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 4:
                    field4 = SafeParcelReader.createString(parcel, header);
                    break;
                case 5:
                    field5 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 6:
                    field6 = SafeParcelReader.createStringList(parcel, header);
                    break;
                case 8:
                    field8 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 10:
                    field10 = SafeParcelReader.createString(parcel, header);
                    break;
                case 11:
                    field11 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 12:
                    field12 = SafeParcelReader.createString(parcel, header);
                    break;
                case 13:
                    field13 = SafeParcelReader.createString(parcel, header);
                    break;
                case 14:
                    field14 = SafeParcelReader.readInt(parcel, header);
                    break;
                case 15:
                    field15 = SafeParcelReader.readFloat(parcel, header);
                    break;
                case 16:
                    field16 = SafeParcelReader.readLong(parcel, header);
                    break;
                case 17:
                    field17 = SafeParcelReader.createString(parcel, header);
                    break;
                case 18:
                    field18 = SafeParcelReader.readBoolean(parcel, header);
                    break;
                default:
                    SafeParcelReader.skipUnknownField(parcel, header);
                    break;
            }
        }
        SafeParcelReader.ensureAtEnd(parcel, end);
        // The constructor's argument order differs from id order: ids 11 and 4 come third and
        // fourth, 12 comes before 8, and 14 before 10 and 13, so reordering these arguments would
        // swap values between fields.
        return new WakeLockEvent(field1, field2, field11, field4, field5, field6, field12, field8, field14, field10, field13, field15, field16, field17, field18);
    }

    @Override
    public final Object[] newArray(int i) {
        // Returns a typed WakeLockEvent array so Parcel can fill arrays of this type.
        return new WakeLockEvent[i];
    }
}
