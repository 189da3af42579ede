package adapter;

import com.meldatro.apps.charactergenerator.custom.adapter.CustomMultiItemAdapter;

/**
 * Base of the app's list adapters: a {@link CustomMultiItemAdapter} plus the converter that wraps
 * data objects into adapter rows.
 */
public class BaseAdapter extends CustomMultiItemAdapter {

    public BaseAdapter() {
        super();
    }

    public static final class Converters {
        /**
         * A single shared instance; DataConverter keeps no state, so every adapter can use the
         * same one.
         */
        public static final DataConverter dataConverter = new DataConverter();

        private Converters() {
        }
    }

    /** Wraps one data object into a row of the given view type. */
    public static final class DataConverter {
        public Object convert(Object data, int viewType) {
            // Each call builds a new ItemData; the caller chooses the view type.
            return new ItemData(data, viewType);
        }
    }
}
