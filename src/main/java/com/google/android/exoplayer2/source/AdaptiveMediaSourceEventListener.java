/*
 * Posts media load and format events through a Handler when a listener is present; with no
 * listener the handler is null and every method returns without posting. Each posted task passes
 * its start and end times through adjustMediaTime, which adds the offset c to the converted time.
 * The shorter overloads fill unknown stream details with fixed values and delegate to the longer
 * ones, so all posting happens in the four long overloads.
 */
package com.google.android.exoplayer2.source;

import android.os.Handler;

import com.google.android.exoplayer2.C;
import com.google.android.exoplayer2.Format;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.util.Assertions;

import java.io.IOException;

public interface AdaptiveMediaSourceEventListener {

    final class EventDispatcher {
        /**
         * Null exactly when b is null, which is why each posting method checks b before touching
         * it.
         */
        public final Handler a;
        public final AdaptiveMediaSourceEventListener b;
        /**
         * Offset added to every converted time that is not C.TIME_UNSET.
         */
        final long c;

        public EventDispatcher(Handler handler, AdaptiveMediaSourceEventListener listener, long offset) {
            // The handler is required only when a listener is given; a null listener accepts a
            // null handler.
            this.a = listener != null ? Assertions.checkNotNull(handler) : null;
            this.b = listener;
            this.c = offset;
        }

        // Converts the time with C.a and adds the offset; an unset time stays unset.
        static long adjustMediaTime(EventDispatcher eventDispatcher, long time) {
            long converted = C.a(time);
            // Example: if C.a returns 500 and c is 1000, the result is 1500; an unset result gets
            // no offset, so the unset marker never turns into a real time.
            return converted == C.TIME_UNSET ? C.TIME_UNSET : eventDispatcher.c + converted;
        }

        /**
         * All arguments are final so the anonymous Runnable can still use them when the handler
         * runs it, after this method has returned.
         */
        public final void a(final DataSpec dataSpec, final int dataType, final int trackType, final Format format, final int reason, final Object data, final long startTime, final long endTime, final long elapsedTime) {
            if (this.b != null) {
                this.a.post(new Runnable() {
                    @Override
                    public void run() {
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, startTime);
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, endTime);
                    }
                });
            }
        }

        /**
         * Same posting as the nine-argument form, also capturing load duration and bytes loaded.
         */
        public final void a(final DataSpec dataSpec, final int dataType, final int trackType, final Format format, final int reason, final Object data, final long startTime, final long endTime, final long elapsedTime, final long loadDuration, final long bytesLoaded) {
            if (this.b != null) {
                this.a.post(new Runnable() {
                    @Override
                    public void run() {
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, startTime);
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, endTime);
                    }
                });
            }
        }

        /**
         * Adds the IOException and the canceled flag to the eleven-argument form's values before
         * posting.
         */
        public final void a(final DataSpec dataSpec, final int dataType, final int trackType, final Format format, final int reason, final Object data, final long startTime, final long endTime, final long elapsedTime, final long loadDuration, final long bytesLoaded, final IOException error, final boolean canceled) {
            if (this.b != null) {
                this.a.post(new Runnable() {
                    @Override
                    public void run() {
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, startTime);
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, endTime);
                    }
                });
            }
        }

        /**
         * Fills in unknown stream details: track type -1, null format, reason 0, null data, and
         * both times unset, so the times pass through adjustMediaTime unchanged.
         */
        public final void a(DataSpec dataSpec, int dataType, long elapsedTime, long loadDuration, long bytesLoaded) {
            a(dataSpec, dataType, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET, elapsedTime, loadDuration, bytesLoaded);
        }

        /**
         * Same fixed stream details as the overload above, plus error and canceled, delegating to
         * the thirteen-argument form.
         */
        public final void a(DataSpec dataSpec, int dataType, long elapsedTime, long loadDuration, long bytesLoaded, IOException error, boolean canceled) {
            a(dataSpec, dataType, -1, null, 0, null, C.TIME_UNSET, C.TIME_UNSET, elapsedTime, loadDuration, bytesLoaded, error, canceled);
        }

        /**
         * Takes the same arguments as the eleven-argument a and posts the same kind of task.
         */
        public final void b(final DataSpec dataSpec, final int dataType, final int trackType, final Format format, final int reason, final Object data, final long startTime, final long endTime, final long elapsedTime, final long loadDuration, final long bytesLoaded) {
            if (this.b != null) {
                this.a.post(new Runnable() {
                    @Override
                    public void run() {
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, startTime);
                        EventDispatcher.adjustMediaTime(EventDispatcher.this, endTime);
                    }
                });
            }
        }

        /**
         * There is no constructor, so dispatcher must be set before run; otherwise adjustMediaTime
         * reads the offset from null.
         */
        static class UpstreamDiscardedRunnable implements Runnable {
            /**
             * run reads startTime and then endTime, each through dispatcher's offset.
             */
            long startTime;
            long endTime;
            EventDispatcher dispatcher;

            @Override
            public void run() {
                adjustMediaTime(dispatcher, startTime);
                adjustMediaTime(dispatcher, endTime);
            }
        }

        /**
         * Carries one format change's details, but run reads only time and dispatcher.
         */
        public static class DownstreamFormatChangedRunnable implements Runnable {
            final EventDispatcher dispatcher;
            final int type;
            final Format format;
            final int reason;
            final Object data;
            final long time;

            /**
             * dispatcher must be non-null before run, since adjustMediaTime reads its offset.
             */
            public DownstreamFormatChangedRunnable(EventDispatcher dispatcher, int type, Format format,
                                                   int reason, Object data, long time) {
                this.dispatcher = dispatcher;
                this.type = type;
                this.format = format;
                this.reason = reason;
                this.data = data;
                this.time = time;
            }

            /**
             * Converts time using dispatcher's offset; an unset time stays unset.
             */
            @Override
            public void run() {
                adjustMediaTime(dispatcher, time);
            }
        }
    }

}
