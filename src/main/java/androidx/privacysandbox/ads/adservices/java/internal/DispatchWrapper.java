/*
 * Packs several unrelated callbacks into one immutable object: the constructors store a `kind`
 * code and two slots, and each interface method casts those slots back to the types it expects.
 * `accept`, `attachCompleter`, `invoke(Object, FlagSet)` and `create` ignore `kind`. `execute`,
 * `get` and `invoke(Object)` switch on it to pick a branch. Whoever builds an instance must pair
 * `kind` with slot values of the matching types, otherwise the casts throw `ClassCastException`
 * only when the callback fires, not at construction.
 */
package androidx.privacysandbox.ads.adservices.java.internal;

import android.os.Trace;

import androidx.concurrent.futures.CallbackToFutureAdapter;
import androidx.window.embedding.EmbeddingCompat;
import androidx.window.embedding.EmbeddingInterfaceCompat;
import androidx.window.extensions.core.util.function.Consumer;

import com.google.android.datatransport.runtime.firebase.transport.LogEventDropped;
import com.google.android.datatransport.runtime.scheduling.jobscheduling.Uploader;
import com.google.android.datatransport.runtime.synchronization.SynchronizationGuard;
import com.google.android.exoplayer2.PlaybackException;
import com.google.android.exoplayer2.PlaybackParameters;
import com.google.android.exoplayer2.Player;
import com.google.android.exoplayer2.analytics.AnalyticsListener;
import com.google.android.exoplayer2.analytics.DefaultAnalyticsCollector;
import com.google.android.exoplayer2.decoder.DecoderCounters;
import com.google.android.exoplayer2.metadata.Metadata;
import com.google.android.exoplayer2.source.MediaLoadData;
import com.google.android.exoplayer2.source.TrackGroupArray;
import com.google.android.exoplayer2.trackselection.TrackSelectionArray;
import com.google.android.exoplayer2.util.FlagSet;
import com.google.android.exoplayer2.util.ListenerSet;
import com.google.android.exoplayer2.video.VideoSize;
import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;

import java.io.IOException;
import java.nio.file.FileVisitResult;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Stream;

import kotlinx.coroutines.Deferred;

import org.apache.commons.io.filefilter.AgeFileFilter;
import org.apache.commons.io.filefilter.EmptyFileFilter;
import org.apache.commons.io.filefilter.HiddenFileFilter;
import org.apache.commons.io.filefilter.IOFileFilter;
import org.apache.commons.io.filefilter.SizeFileFilter;
import org.apache.commons.io.function.IOSupplier;

/** Shared callback object; {@link #kind} selects which of the wrapped actions runs. */
public final class DispatchWrapper
        implements CallbackToFutureAdapter.Resolver, Consumer,
                   SynchronizationGuard.CriticalSection,
                   ListenerSet.IterationFinishedEvent,
                   ListenerSet.Event,
                   IOSupplier,
                   ComponentFactory {
    /**
     * Branch selector read by `execute`, `get` and `invoke(Object)`; any value not matched by a
     * case there falls to that method's default branch.
     */
    public final int kind;
    /**
     * First argument of the wrapped action, such as the event time, uploader, file filter or trace
     * section name, depending on the method called.
     */
    public final Object primary;
    /**
     * Second argument of the wrapped action, cast to the type the selected branch needs.
     */
    public final Object payload;

    /**
     * General constructor; the caller alone guarantees that `kind`, `primary` and `payload` agree
     * in type.
     */
    public DispatchWrapper(int kind, Object primary, Object payload) {
        this.kind = kind;
        this.primary = primary;
        this.payload = payload;
    }

    /**
     * Fixes `kind` to 12 so that `invoke(Object)` calls `o` with the event time and the track
     * selections.
     */
    public DispatchWrapper(
            AnalyticsListener.EventTime eventTime,
            TrackGroupArray trackGroupArray,
            TrackSelectionArray trackSelectionArray) {
        this.kind = 12;
        this.primary = eventTime;
        this.payload = trackSelectionArray;
    }

    /**
     * Fixes `kind` to 8, so `invoke(Object)` passes the event time and the stored object to `I`.
     */
    public DispatchWrapper(
            AnalyticsListener.EventTime eventTime,
            Object obj,
            long time) {
        this.kind = 8;
        this.primary = eventTime;
        this.payload = obj;
    }

    @Override
    public final void accept(Object obj) {
        // Receives the list from the consumer call and hands it, with the stored callback and
        // `EmbeddingCompat`, to `EmbeddingCompat.a`.
        EmbeddingInterfaceCompat.EmbeddingCallbackInterface callback =
                (EmbeddingInterfaceCompat.EmbeddingCallbackInterface) this.primary;
        EmbeddingCompat embeddingCompat = (EmbeddingCompat) this.payload;
        EmbeddingCompat.a(callback, embeddingCompat, (List) obj);
    }

    @Override
    public final Object attachCompleter(CallbackToFutureAdapter.Completer completer) {
        // Whatever `CoroutineAdapterKt.a` returns becomes the resolver's result, with the
        // completer passed through unchanged.
        return CoroutineAdapterKt.a((Deferred) this.primary, this.payload, completer);
    }

    @Override
    public final void invoke(Object obj, FlagSet flags) {
        // Builds an `Events` value from the reported flags and the collector's `e` field, then
        // passes it with the stored player to each listener's `onEvents`.
        DefaultAnalyticsCollector collector = (DefaultAnalyticsCollector) this.primary;
        Player player = (Player) this.payload;
        ((AnalyticsListener) obj).onEvents(player, new AnalyticsListener.Events(flags, collector.e));
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        String sectionName = (String) this.primary;
        Component component = (Component) this.payload;
        // The `finally` closes the trace section even when the component factory throws, so begin
        // and end calls stay paired.
        try {
            Trace.beginSection(sectionName);
            return component.f.create(componentContainer);
        } finally {
            Trace.endSection();
        }
    }

    @Override
    public final Object execute() {
        // Both branches return `null`, so the critical section produces no value for the guard.
        switch (this.kind) {
            // Kind 2 passes the stored `Iterable` as a whole to `uploader.c.m`.
            case 2:
                Uploader uploader = (Uploader) this.primary;
                Iterable iterable = (Iterable) this.payload;
                uploader.c.m(iterable);
                return null;
            default:
                Uploader sourceUploader = (Uploader) this.primary;
                // Any other kind expects a `HashMap` of `String` keys to `Integer` values. For
                // each entry it calls `uploader.i.l` with the value, `INVALID_PAYLOD` and the key;
                // an empty map makes no calls.
                for (Map.Entry entry :
                        (Set<Map.Entry>) ((HashMap) this.payload).entrySet()) {
                    sourceUploader.i.l((Integer) entry.getValue(), LogEventDropped.Reason.INVALID_PAYLOD, (String) entry.getKey());
                }
                return null;
        }
    }

    @Override
    public final Object get() throws IOException {
        FileVisitResult fileVisitResult;
        int selectedKind = this.kind;
        boolean accepted = true;
        Object target = this.payload;
        Object filterObject = this.primary;
        // Kinds 14 to 16 select the age, empty and hidden filters; any other kind falls to the
        // size filter. Each branch turns a boolean match into a `FileVisitResult` through the
        // filter's `toFileVisitResult`.
        switch (selectedKind) {
            case 14:
                return AgeFileFilter.a((AgeFileFilter) filterObject, (Path) target);
            case 15:
                EmptyFileFilter emptyFilter = (EmptyFileFilter) filterObject;
                Path filePath = (Path) target;
                IOFileFilter EMPTY = EmptyFileFilter.EMPTY;
                // A directory counts as empty when it has no entries. `findFirst` stops after one
                // entry, and try-with-resources closes the listing stream.
                if (Files.isDirectory(filePath)) {
                    try (Stream<Path> streamList = Files.list(filePath)) {
                        fileVisitResult = emptyFilter.toFileVisitResult(!streamList.findFirst().isPresent());
                    }
                } else {
                    // A regular file counts as empty only at zero bytes. For example, a 0-byte
                    // file keeps `accepted` true, while a 12-byte file sets it to false.
                    if (Files.size(filePath) != 0) {
                        accepted = false;
                    }
                    fileVisitResult = emptyFilter.toFileVisitResult(accepted);
                }
                return fileVisitResult;
            case 16:
                HiddenFileFilter hiddenFilter = (HiddenFileFilter) filterObject;
                Path file = (Path) target;
                IOFileFilter HIDDEN = HiddenFileFilter.HIDDEN;
                // A null path is not hidden. Files.isHidden runs only for a non-null path.
                return hiddenFilter.toFileVisitResult(file != null && Files.isHidden(file));
            // `Files.size` throws `IOException` for a path it cannot read, and the exception
            // propagates out of `get` unchanged.
            default:
                SizeFileFilter sizeFilter = (SizeFileFilter) filterObject;
                return sizeFilter.toFileVisitResult(sizeFilter.a(Files.size((Path) target)));
        }
    }

    @Override
    public final void invoke(Object obj) {
        // Each case casts `primary` to the event time and `payload` to the type that its listener
        // method takes. Kinds without a case, which includes any value outside 5 to 12, go to
        // `onMetadata`.
        switch (this.kind) {
            default:
                ((AnalyticsListener) obj).onMetadata(
                        (AnalyticsListener.EventTime) this.primary,
                        (Metadata) this.payload);
                return;
            case 5:
                ((AnalyticsListener) obj).K(
                        (AnalyticsListener.EventTime) this.primary,
                        (MediaLoadData) this.payload);
                return;
            case 6:
                ((AnalyticsListener) obj).d(
                        (AnalyticsListener.EventTime) this.primary,
                        (Exception) this.payload);
                return;
            // Kind 7 reports the new video size through `onVideoSizeChanged`.
            case 7:
                AnalyticsListener listener = (AnalyticsListener) obj;
                AnalyticsListener.EventTime eventTime = (AnalyticsListener.EventTime) this.primary;
                VideoSize videoSize = (VideoSize) this.payload;
                listener.onVideoSizeChanged(eventTime, videoSize);
                int i = videoSize.a;
                return;
            // Kind 8 passes `payload` uncast, as set by the constructor that stores any object.
            case 8:
                ((AnalyticsListener) obj).I(
                        (AnalyticsListener.EventTime) this.primary,
                        this.payload);
                return;
            case 9:
                ((AnalyticsListener) obj).onPlaybackParametersChanged(
                        (AnalyticsListener.EventTime) this.primary,
                        (PlaybackParameters) this.payload);
                return;
            case 10:
                ((AnalyticsListener) obj).w(
                        (AnalyticsListener.EventTime) this.primary,
                        (PlaybackException) this.payload);
                return;
            case 11:
                ((AnalyticsListener) obj).s(
                        (AnalyticsListener.EventTime) this.primary,
                        (DecoderCounters) this.payload);
                return;
            // Kind 12 matches the value fixed by the track-selection constructor.
            case 12:
                ((AnalyticsListener) obj).o(
                        (AnalyticsListener.EventTime) this.primary,
                        (TrackSelectionArray) this.payload);
                return;
        }
    }
}
