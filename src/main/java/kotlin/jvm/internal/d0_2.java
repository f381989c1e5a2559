/*
 * Collects unrelated static helpers together with the Compose functions for a settings screen, a
 * similar-image search screen and its result grid. The plain helpers cover several jobs: detecting
 * an image type from a MIME string or from leading bytes, making save-name candidates from a URL,
 * looking up paths for tree documents, copying streams and resources, building search URLs,
 * searching sorted arrays and taking read-only collection snapshots. The composables call one
 * another: e resolves view models and feeds d, g resolves four view models and feeds f, and b
 * creates a grid state that it hands to c before drawing the grid. Each composable opens a restart
 * group first and ends by offering a block to the returned restart scope, so start and end calls
 * must stay balanced in the order written. The final fields at the top are created once at class
 * load.
 */
package kotlin.jvm.internal;

import android.content.ContentResolver;
import android.content.Context;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.ParcelFileDescriptor;
import android.os.StrictMode;
import android.os.storage.StorageManager;
import android.os.storage.StorageVolume;
import android.provider.DocumentsContract;
import android.text.TextUtils;
import android.util.Log;
import android.widget.EdgeEffect;

import androidx.compose.material3.l5_2;
import androidx.compose.material3.n5_2;
import androidx.compose.material3.o5_2;
import androidx.compose.material3.p3_2;
import androidx.compose.ui.platform.n0_2;
import androidx.lifecycle.i1_2;
import androidx.lifecycle.v0_2;

import com.google.android.gms.internal.measurement.o4_2;

import actions.ActionRunnable;

import alignment.Alignments;

import app.state.AppSettingsState;
import appstate.SearchRequest;
import app.state.SearchSettingsState;

import builders.SetBuilder;

import checks.Checks;

import colors.ColorValues;

import components.Component;
import components.ComponentBuilder;
import components.Dependency;

import composehelpers.ComposeHelpers;

import app.config.DispatchLambda;

import collections.CollectionHelpers;
import collections.EmptyList;
import collections.EmptyMap;

import defaults.ComposeDefaults;

import documents.TreeDocument;

import edges.EdgeEffectApi31;
import edges.EdgeEffectLegacy;

import events.Event;

import extract.ValueExtractor;

import extras.EmptyExtras;
import extras.Extras;

import app.search2.AspectRatio;
import app.search2.DateRestrict;
import app.search2.ImageColor;
import app.search2.ImageFileType;
import app.search2.ImageSize;
import app.search2.ImageType;
import filters.UsageRights;

import functions.Function0;
import functions.Function1;
import functions.Function2;
import functions.Function3;
import functions.ImageClickHandler;

import grid.FixedCells;
import grid.GridState;
import grid.GridStateLambda;

import groups.GroupHelpers;

import images.ImageHelpers;

import lambdas.ComposableLambda;

import layout.LayoutPolicy;

import layouts.Arrangements;
import layouts.BoxLayout;
import layouts.ColumnLayout;
import layouts.Padding;
import layouts.Spacing;

import markers.EmptyMarker;

import app.images.ImageRecord;

import modifiers.AlignmentValue;
import modifiers.ModifierElement;
import modifiers.ModifierRoot;

import navigation.AppNavController;
import navigation.NavOptions;
import navigation.NavOptionsBuilder;
import navigation.NavOptionsRegistry;

import node.NodeConstructors;
import node.NodeFactory;

import nodeops.NodeSetter;
import nodeops.NodeValue;

import omid.OmidConfig;

import prefs.PreferenceKey;

import app.related.LaunchJobLambda;
import app.related.SearchActionInvoker;
import related.SearchScreenRestart;

import relatedsearch.ResultFlows;

import app.search3.CollectStateCoroutine;
import results.ImageItemRestart;
import app.search3.IndexedCallbackLambda;
import app.search3.PageStateLambda;
import app.search3.ResultOrientation;
import results.SearchRouteRestart;
import results.SearchType;
import app.search3.StaggeredGridContent;
import app.search3.StaggeredGridHost;

import review.ReviewFlowLambda;

import room.DbTransaction;
import room.SearchQuery;

import runtime.Applier;
import runtime.Composer;
import runtime.ComposerImpl;
import runtime.CompositionLocal;
import runtime.CompositionLocalMap;
import runtime.MutableState;
import runtime.RecomposeScope;
import runtime.ScopeHolder;
import runtime.SkippableUpdater;
import runtime.State;

import saveable.SaveableHelpers;

import saver.StateSaver;

import app.similar.AlternateFalseProvider;
import app.similar.DefaultFalseProvider;
import app.similar.LoadMoreResultsCoroutine;
import app.similar.LoadSearchArgsCoroutine;
import app.similar.ResetSearchModelCoroutine;
import app.similar.RunSearchOnDispatcherCoroutine;
import app.similar.SearchEffectLambda;
import app.similar.ShowSearchResultCoroutine;
import app.similar.StartSearchCoroutine;

import session.ContextModule;
import session.SessionParams;

import settings.AnalyticsStateCoroutine;
import settings.SettingsContentLambda;
import settings.SettingsRouteRestart;

import sources.HttpSource;

import sqlite.SqlDatabase;

import state.BooleanFlag;
import state.ResultPayload;
import state.ResultWrapper;
import state.StateHelpers;
import state.TaskScope;

import strings.StringHelpers;

import app.sync.SwitchLambda;

import intrinsics.ResultRenderers;

import text.TextStyleSpec;

import app.rating.UiState;

import unit.UnitValue;

import updater.ResultUiHelpers;

import updates.LoadMoreUpdate;

import viewmodel.LocalOwner;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.Closeable;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.lang.reflect.Method;
import java.net.URLDecoder;
import java.nio.MappedByteBuffer;
import java.nio.channels.FileChannel;
import java.text.DecimalFormat;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.logging.Level;
import java.util.logging.Logger;

import jp.beltelor.android.img.feature.result.similar.SimilarSearchViewModel;
import jp.beltelor.android.img.model.AppSettingsViewModel;
import jp.beltelor.android.img.model.SearchSettingsViewModel;
import jp.beltelor.android.img.model.UiStateViewModel;

public abstract class d0_2 {
    public static NodeValue a;
    public static final int b = 0;
    public static final int l = 9;
    public static final int m = 6;
    public static final int n = 10;
    public static final int o_2 = 5;
    public static final int p = 48;

    /**
     * Zero-length arrays shared by every reader; an empty array has no elements to change, so one
     * instance of each type can be handed out wherever an empty result is needed.
     */
    public static final int[] c = new int[0];
    public static final Object[] d = new Object[0];

    /**
     * Five final instances built at class load, each from its label string and the value 5; as
     * static finals, every reader sees the same object.
     */
    public static final androidx.emoji2.text.v_2 e = new androidx.emoji2.text.v_2("COMPLETING_ALREADY", 5);
    public static final androidx.emoji2.text.v_2 f = new androidx.emoji2.text.v_2("COMPLETING_WAITING_CHILDREN", 5);
    public static final androidx.emoji2.text.v_2 g = new androidx.emoji2.text.v_2("COMPLETING_RETRY", 5);
    public static final androidx.emoji2.text.v_2 h = new androidx.emoji2.text.v_2("TOO_LATE_TO_CANCEL", 5);
    public static final androidx.emoji2.text.v_2 i = new androidx.emoji2.text.v_2("SEALED", 5);

    /**
     * Shared flags built once, one holding false and one holding true.
     */
    public static final BooleanFlag j = new BooleanFlag(false);
    public static final BooleanFlag k = new BooleanFlag(true);

    /**
     * Instance methods a concrete subclass must supply; none of the static members below calls
     * them.
     */
    public abstract void S(Event event);

    public abstract long q();

    public abstract HttpSource r();

    /**
     * Reads the current value of the composition local androidx.compose.material3.u_2.a from the
     * composer; h takes its two badge colors from the returned object. The cast to ComposerImpl
     * means any other Composer implementation fails with ClassCastException.
     */
    public static androidx.compose.material3.t_2 A(Composer composer) {
        CompositionLocal local = androidx.compose.material3.u_2.a;
        return (androidx.compose.material3.t_2) ((ComposerImpl) composer).consume(local);
    }

    /**
     * On API 31 and later returns the edge effect's current distance through EdgeEffectApi31;
     * older platforms have no such value, so 0 is reported instead.
     */
    public static float B(EdgeEffect edgeEffect) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.getDistance(edgeEffect);
        }
        return 0.0F;
    }

    /**
     * Maps a content-type string to a two-element array of MIME type and file extension by
     * substring tests, checked in the order written so the first match wins. For example
     * "image/jpg" yields {"image/jpeg", "jpeg"} and "image/x-icon" yields
     * {"image/vnd.microsoft.icon", "ico"}; anything unmatched returns two empty strings, never
     * null. A null str throws NullPointerException at the first contains call.
     */
    public static String[] C(String str) {
        String[] arr = {"", ""};
        if (str.contains("jpeg") || str.contains("jpg")) {
            arr[0] = "image/jpeg";
            arr[1] = "jpeg";
        } else if (str.contains("png")) {
            arr[0] = "image/png";
            arr[1] = "png";
        } else if (str.contains("gif")) {
            arr[0] = "image/gif";
            arr[1] = "gif";
        } else if (str.contains("bmp")) {
            arr[0] = "image/bmp";
            arr[1] = "bmp";
        } else if (str.contains("webp")) {
            arr[0] = "image/webp";
            arr[1] = "webp";
        } else if (str.contains("icon")) {
            arr[0] = "image/vnd.microsoft.icon";
            arr[1] = "ico";
        } else if (str.contains("svg+xml")) {
            arr[0] = "image/svg+xml";
            arr[1] = "svg";
        }
        return arr;
    }

    /**
     * Sniffs the image format from the leading bytes, testing each signature in the order written
     * and returning {MIME type, extension}, or two empty strings when nothing matches. Bytes 0 and
     * 1 are always read, so at least two bytes are required; longer signatures read further
     * indices only after their earlier bytes have matched, because && stops at the first false
     * test. Java bytes are signed, which is why some expected values are negative.
     */
    public static String[] D(byte[] bytes) {
        String[] arr = {"", ""};
        if (((int) bytes[0]) == -1 && ((int) bytes[1]) == -40) {
            arr[0] = "image/jpeg";
            arr[1] = "jpeg";
        } else if (((int) bytes[0]) == -119 && ((int) bytes[1]) == 80 && ((int) bytes[2]) == 78 && ((int) bytes[3]) == 71 && ((int) bytes[4]) == 13 && ((int) bytes[5]) == 10 && ((int) bytes[6]) == 26 && ((int) bytes[7]) == 10) {
            arr[0] = "image/png";
            arr[1] = "png";
        } else if (((int) bytes[0]) == 66 && ((int) bytes[1]) == 77) {
            arr[0] = "image/bmp";
            arr[1] = "bmp";
        } else if (((int) bytes[0]) == 71 && ((int) bytes[1]) == 73 && ((int) bytes[2]) == 70) {
            arr[0] = "image/gif";
            arr[1] = "gif";
        } else if (((int) bytes[0]) == 82 && ((int) bytes[1]) == 73 && ((int) bytes[2]) == 70 && ((int) bytes[3]) == 70 && ((int) bytes[8]) == 87 && ((int) bytes[9]) == 69 && ((int) bytes[10]) == 66 && ((int) bytes[11]) == 80) {
            arr[0] = "image/webp";
            arr[1] = "webp";
        } else if (((int) bytes[0]) == 0 && ((int) bytes[1]) == 0) {
            arr[0] = "image/vnd.microsoft.icon";
            arr[1] = "ico";
        } else if (((int) bytes[0]) == 60 && ((int) bytes[1]) == 63 && ((int) bytes[2]) == 120) {
            arr[0] = "image/svg+xml";
            arr[1] = "svg";
        }
        return arr;
    }

    /**
     * Turns a tree document URI into an absolute filesystem path. It splits the document id at the
     * first colon into a volume id and a relative path, then finds the volume for that id. If the
     * volume matched for "primary" has directory /storage/emulated/0, the id
     * "primary:Pictures/a.png" gives "/storage/emulated/0/Pictures/a.png". Returns null when the
     * id has no colon or no volume matches; any failure while listing volumes is rethrown wrapped
     * in RuntimeException.
     */
    public static final String E(Context context, TreeDocument document) {
        String documentId = DocumentsContract.getDocumentId(document.uri);
        // indexOf finds the first colon, so any later colons stay part of the relative path.
        int indexOf = documentId.indexOf(":");
        if (indexOf < 0) {
            return null;
        }
        String path = null;
        String volumeId = documentId.substring(0, indexOf);
        // StorageVolume.getDirectory exists from API 30, so newer platforms list volumes through
        // the public API and older ones use reflection below.
        if (Build.VERSION.SDK_INT >= 30) {
            try {
                Iterator<StorageVolume> it = ((StorageManager) context.getSystemService("storage")).getStorageVolumes().iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    StorageVolume storageVolume = it.next();
                    File directory = storageVolume.getDirectory();
                    // A volume that reports no directory cannot yield a path and is skipped.
                    if (directory == null) {
                        continue;
                    }
                    String absolutePath = directory.getAbsolutePath();
                    Checks.requireNotNull(storageVolume);
                    String uuid = storageVolume.getUuid();
                    // The first volume for which o4_2.K accepts the volume id and its uuid wins;
                    // the "primary" branch lets that id select a volume that has no uuid.
                    if (o4_2.K(volumeId, uuid) || (o4_2.K(volumeId, "primary") && uuid == null)) {
                        path = absolutePath;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        } else {
            try {
                StorageManager storageManager = (StorageManager) context.getSystemService("storage");
                // Before API 30 the volume list comes from StorageManager's getVolumeList, looked
                // up by name through reflection, and each volume's getPath and getUuid are called
                // the same way; a missing method or failed call lands in the catch and becomes a
                // RuntimeException.
                for (Object volume : (Object[]) storageManager.getClass().getDeclaredMethod("getVolumeList").invoke(storageManager)) {
                    Method getPath = volume.getClass().getDeclaredMethod("getPath");
                    Method isRemovable = volume.getClass().getDeclaredMethod("isRemovable");
                    Method getUuid = volume.getClass().getDeclaredMethod("getUuid");
                    String volumePath = (String) getPath.invoke(volume);
                    ((Boolean) isRemovable.invoke(volume)).booleanValue();
                    String uuid = (String) getUuid.invoke(volume);
                    if (o4_2.K(volumeId, uuid) || (o4_2.K(volumeId, "primary") && uuid == null)) {
                        path = volumePath;
                        break;
                    }
                }
            } catch (Exception e) {
                throw new RuntimeException(e);
            }
        }
        // The part after the colon is appended after a slash; an id such as "primary:" therefore
        // yields the volume path followed by "/".
        if (path != null) {
            return path + "/" + documentId.substring(indexOf + 1);
        }
        return null;
    }

    /**
     * Creates a new, empty file in the app cache directory and returns it, or null when there is
     * no cache directory or none of the 100 candidate names could be created. createNewFile
     * succeeds only when the file did not already exist, so an existing name is never reused; an
     * IOException on one candidate just moves on to the next.
     */
    public static File F(Context context) {
        File cacheDir = context.getCacheDir();
        if (cacheDir == null) {
            return null;
        }
        // The name embeds the process and thread ids, so different threads or processes try
        // different names; with pid 1200 and tid 1210 the first candidate is ".font1200-1210-0".
        String prefix = ".font" + android.os.Process.myPid() + "-" + android.os.Process.myTid() + "-";
        for (int index = 0; index < 100; index++) {
            File file = new File(cacheDir, prefix + index);
            try {
                if (file.createNewFile()) {
                    return file;
                }
            } catch (IOException ignored) {
            }
        }
        return null;
    }

    /**
     * Reads the composition local o5_2.a from the composer; h takes the text style for its overlay
     * labels from field i of the result.
     */
    public static n5_2 G(Composer composer) {
        CompositionLocal local = o5_2.a;
        return (n5_2) ((ComposerImpl) composer).consume(local);
    }

    /**
     * Wraps a non-null name in a PreferenceKey; o below does exactly the same.
     */
    public static final PreferenceKey H(String name) {
        ResultRenderers.checkNotNullParameter(name, "name");
        return new PreferenceKey(name);
    }

    /**
     * Substitutes each "%s" in template with the next argument and handles bad input without
     * throwing. Arguments are first turned into strings in place, so the caller's args array is
     * overwritten. A null becomes "null", and a toString that throws becomes
     * "<ClassName@hexIdentityHash threw ExceptionName>" after a warning is logged. Placeholders
     * beyond the arguments stay literal, and surplus arguments are appended in square brackets.
     * Example: I("a %s b", 1, 2) fills the one placeholder to give "a 1 b" and then adds " [2]"
     * for the leftover, so "a 1 b [2]".
     */
    public static String I(String template, Object... args) {
        Object value;
        int argIndex = 0;
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                value = "null";
            } else {
                try {
                    value = arg.toString();
                } catch (Exception e) {
                    String name = arg.getClass().getName();
                    String hexString = Integer.toHexString(System.identityHashCode(arg));
                    StringBuilder identity = new StringBuilder(String.valueOf(name).length() + 1 + String.valueOf(hexString).length());
                    identity.append(name);
                    identity.append('@');
                    identity.append(hexString);
                    String objectToString = identity.toString();
                    Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(String.valueOf(objectToString)), (Throwable) e);
                    String exceptionName = e.getClass().getName();
                    StringBuilder replacement = new StringBuilder(String.valueOf(objectToString).length() + 9 + exceptionName.length());
                    replacement.append("<");
                    replacement.append(objectToString);
                    replacement.append(" threw ");
                    replacement.append(exceptionName);
                    replacement.append(">");
                    value = replacement.toString();
                }
            }
            // From here on args holds only strings, which is what the caller sees afterwards.
            args[index] = value;
        }
        // The capacity is only a size hint, 16 characters per argument plus the template; the
        // builder grows past it if needed.
        StringBuilder result = new StringBuilder((args.length * 16) + template.length());
        int start = 0;
        // Each pass copies the text before the next "%s", then the argument, and resumes two
        // characters later, just past the placeholder; the loop stops once either the arguments or
        // the placeholders run out.
        while (argIndex < args.length) {
            int indexOf = template.indexOf("%s", start);
            if (indexOf == -1) {
                break;
            }
            result.append((CharSequence) template, start, indexOf);
            result.append(args[argIndex]);
            start = indexOf + 2;
            argIndex++;
        }
        // Whatever follows the last substituted placeholder, including any unused "%s", is copied
        // unchanged.
        result.append((CharSequence) template, start, template.length());
        // argIndex below args.length means there were more arguments than placeholders; the rest
        // are listed as " [x, y]" in order.
        if (argIndex < args.length) {
            result.append(" [");
            result.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                result.append(", ");
                result.append(args[rest]);
            }
            result.append(']');
        }
        return result.toString();
    }

    /**
     * Maps the whole content behind uri into memory read-only and returns the buffer. It returns
     * null when the resolver yields no descriptor or an IOException occurs, including a missing
     * file. Try-with-resources closes both the descriptor and the stream before the method
     * returns. A MappedByteBuffer stays valid after its channel is closed, so the returned buffer
     * is still usable.
     */
    public static MappedByteBuffer J(Context context, Uri uri) {
        ContentResolver contentResolver = context.getContentResolver();
        try (ParcelFileDescriptor descriptor = contentResolver.openFileDescriptor(uri, "r", null)) {
            if (descriptor == null) {
                return null;
            }
            try (FileInputStream stream = new FileInputStream(descriptor.getFileDescriptor())) {
                FileChannel channel = stream.getChannel();
                long size = channel.size();
                // The size read here fixes the mapping length; an empty file gives a zero-length
                // buffer.
                return channel.map(FileChannel.MapMode.READ_ONLY, 0L, size);
            }
        } catch (IOException ignored) {
            return null;
        }
    }

    /**
     * Runs builderAction on a fresh NavOptionsBuilder, then copies the builder's single-top,
     * restore, pop-up and animation fields into a new NavOptions. The values are read after
     * builderAction returns, so later changes to the builder are not reflected.
     */
    public static final NavOptions K(Function1 builderAction) {
        NavOptionsBuilder navOptionsBuilder = new NavOptionsBuilder();
        builderAction.invoke(navOptionsBuilder);
        return new NavOptions(navOptionsBuilder.singleTop, navOptionsBuilder.restoreState, navOptionsBuilder.popUpToId, navOptionsBuilder.popUpToInclusive, navOptionsBuilder.popUpToSaveState, navOptionsBuilder.config.enterAnim, navOptionsBuilder.config.exitAnim, navOptionsBuilder.config.popEnterAnim, navOptionsBuilder.config.popExitAnim);
    }

    /**
     * Feeds a pull of deltaDistance to the edge effect and returns how much of it was consumed. On
     * API 31 and later the platform reports the consumed amount; older platforms only offer a void
     * onPull, so the full deltaDistance is reported as consumed.
     */
    public static float L(EdgeEffect edgeEffect, float deltaDistance, float displacement) {
        if (Build.VERSION.SDK_INT >= 31) {
            return EdgeEffectApi31.onPullDistance(edgeEffect, deltaDistance, displacement);
        }
        EdgeEffectLegacy.onPull(edgeEffect, deltaDistance, displacement);
        return deltaDistance;
    }

    /**
     * Checks both arguments for null, then delegates to db.query with the query and a null second
     * argument and returns its cursor; the cursor is not closed here.
     */
    public static final Cursor M(DbTransaction db, SearchQuery sqLiteQuery) {
        ResultRenderers.checkNotNullParameter(db, "db");
        ResultRenderers.checkNotNullParameter(sqLiteQuery, "sqLiteQuery");
        return db.query(sqLiteQuery, null);
    }

    /**
     * Builds the image search results URL for query. query is percent-encoded by y and used for
     * both q and oq, and page selects the results offset. rimg and the settings supply the tbs
     * filter list, and aspect ratio and file type become their own parameters. A filter left at
     * its ANY value, or NotFiltered for usage rights, contributes nothing.
     */
    public static final String N(String query, String rimg, int page, SearchSettingsState searchSettingsState) {
        ResultRenderers.checkNotNullParameter(query, "query");
        ResultRenderers.checkNotNullParameter(rimg, "rimg");
        ResultRenderers.checkNotNullParameter(searchSettingsState, "searchSettingsState");
        StringBuilder urlBuilder = new StringBuilder("https://www.google.com/search?q=" + y(query) + "&hl=ja&udm=2&authuser=0&sa=X&oq=" + y(query));
        // The offset is built by string concatenation, appending "0" to the page number, so page 2
        // gives "&start=20" and page 0 or a negative page adds no offset at all.
        if (page > 0) {
            urlBuilder.append("&start=" + page + "0");
        }
        StringBuilder options = new StringBuilder();
        // With an empty rimg the size, color, type, date and rights filters are joined into the
        // tbs list through l; for instance size query S and color query C, with the rest at ANY,
        // give "&tbs=S,C". When rimg is given these five are skipped and rimg alone starts the
        // list.
        if (rimg.length() == 0) {
            ImageSize imageSize = searchSettingsState.size;
            if (imageSize != ImageSize.ANY) {
                String sizeQuery = imageSize.query;
                ResultRenderers.checkNotNullExpressionValue(sizeQuery, "searchSettingsState.size.query");
                l(sizeQuery, options);
            }
            ImageColor imageColor = searchSettingsState.color;
            if (imageColor != ImageColor.ANY) {
                String colorQuery = imageColor.query;
                ResultRenderers.checkNotNullExpressionValue(colorQuery, "searchSettingsState.color.query");
                l(colorQuery, options);
            }
            ImageType imageType = searchSettingsState.type;
            if (imageType != ImageType.ANY) {
                String typeQuery = imageType.query;
                ResultRenderers.checkNotNullExpressionValue(typeQuery, "searchSettingsState.type.query");
                l(typeQuery, options);
            }
            DateRestrict dateRestrict = searchSettingsState.lastUpdate;
            if (dateRestrict != DateRestrict.ANY) {
                String lastUpdateQuery = dateRestrict.query;
                ResultRenderers.checkNotNullExpressionValue(lastUpdateQuery, "searchSettingsState.lastUpdate.query");
                l(lastUpdateQuery, options);
            }
            UsageRights usageRights = searchSettingsState.usageRights;
            if (usageRights != UsageRights.NotFiltered) {
                String usageRightsQuery = usageRights.query;
                ResultRenderers.checkNotNullExpressionValue(usageRightsQuery, "searchSettingsState.usageRights.query");
                l(usageRightsQuery, options);
            }
        }
        if (rimg.length() > 0) {
            l(rimg, options);
        }
        // The extraTbs and trailingTbs query strings are appended to the tbs text as they are,
        // with no comma or "&tbs=" added here; the combined text goes into the URL only when it is
        // non-empty.
        String optionString = options.append(searchSettingsState.extraTbs.query).append(searchSettingsState.trailingTbs.query).toString();
        ResultRenderers.checkNotNullExpressionValue(optionString, "options.toString()");
        if (optionString.length() > 0) {
            urlBuilder.append(optionString);
        }
        // Aspect ratio and file type are separate URL parameters, not part of tbs, so they apply
        // whether or not rimg was given.
        AspectRatio aspectRatio = searchSettingsState.aspectRatio;
        if (aspectRatio != AspectRatio.ANY) {
            urlBuilder.append("&imgar=" + aspectRatio.query);
        }
        ImageFileType imageFileType = searchSettingsState.fileType;
        if (imageFileType != ImageFileType.ANY) {
            urlBuilder.append("&as_filetype=" + imageFileType.query);
        }
        String result = urlBuilder.toString();
        ResultRenderers.checkNotNullExpressionValue(result, "result.toString()");
        return result;
    }

    /**
     * Returns a read-only snapshot of list: the shared EmptyList.instance for no elements, a
     * singleton list for one, otherwise an unmodifiable wrapper over a copy. Because the
     * one-element case takes the element and the general case copies, later changes to list never
     * show through.
     */
    public static final List O(ArrayList list) {
        int size = list.size();
        if (size == 0) {
            return EmptyList.instance;
        }
        if (size == 1) {
            return Collections.singletonList(CollectionHelpers.first(list));
        }
        return Collections.unmodifiableList(new ArrayList<>(list));
    }

    /**
     * The same for maps: EmptyMap.instance when empty, a singleton map of the only entry, or an
     * unmodifiable LinkedHashMap copy that keeps map's iteration order. Each result is detached
     * from later changes to map.
     */
    public static final Map P(Map map) {
        int size = map.size();
        if (size == 0) {
            return EmptyMap.instance;
        }
        if (size != 1) {
            return Collections.unmodifiableMap(new LinkedHashMap<>(map));
        }
        Map.Entry entry = (Map.Entry) CollectionHelpers.firstOf(map.entrySet());
        return Collections.singletonMap(entry.getKey(), entry.getValue());
    }

    /**
     * Unwraps a ResultWrapper to its payload when that payload is non-null; a wrapper with a null
     * payload, and any other object, is returned unchanged.
     */
    public static final Object Q(Object result) {
        ResultWrapper wrapper;
        if (result instanceof ResultWrapper) {
            wrapper = (ResultWrapper) result;
        } else {
            wrapper = null;
        }
        if (wrapper != null) {
            ResultPayload payload = wrapper.payload;
            if (payload != null) {
                result = payload;
            }
        }
        return result;
    }

    /**
     * Appends str to sb with a '+' in front unless sb is empty, so "a" and then "b" build "a+b".
     */
    public static final void R(String str, StringBuilder sb) {
        if (sb.length() > 0) {
            sb.append('+');
        }
        sb.append(str);
    }

    /**
     * Copies input to output in 4096-byte chunks until end of stream. A read or write error goes
     * to the caller, possibly after partial output. Neither stream is flushed or closed here, so
     * the caller must flush and close both.
     */
    public static void a(BufferedInputStream input, BufferedOutputStream output) throws IOException {
        byte[] buffer = new byte[4096];
        int read = input.read(buffer, 0, 4096);
        while (read != -1) {
            output.write(buffer, 0, read);
            read = input.read(buffer, 0, 4096);
        }
    }

    /**
     * Shows results in a grid whose scroll position starts at initialIndex and initialOffset. The
     * grid state comes from o4_2.a0 and is first handed to c with onAppearLastItem. Then the
     * orientation picks the grid call: ordinal 0 uses o4_2.e, ordinal 1 uses o4_2.c, and any other
     * ordinal draws nothing. Both grids use appSettings.columnSize fixed cells with a spacing of 2
     * on every side and between items. They render items through StaggeredGridContent, told apart
     * by its last argument 0 or 1.
     */
    public static final void b(List results, ResultOrientation orientation, int initialIndex, int initialOffset, boolean showDetails, AppSettingsState appSettings, Function3 onItemClick, Function1 onItemLongClick, Function1 onAppearLastItem, Composer composer, int changed) {
        ResultRenderers.checkNotNullParameter(results, "results");
        ResultRenderers.checkNotNullParameter(orientation, "orientation");
        ResultRenderers.checkNotNullParameter(appSettings, "appSettings");
        ResultRenderers.checkNotNullParameter(onItemClick, "onItemClick");
        ResultRenderers.checkNotNullParameter(onItemLongClick, "onItemLongClick");
        ResultRenderers.checkNotNullParameter(onAppearLastItem, "onAppearLastItem");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(183560671);
        composerImpl.startReplaceableGroup(649405078);
        GridState gridState = o4_2.a0(initialIndex, initialOffset, composerImpl, 0);
        StateSaver saver = GridState.saver;
        // changed >> 21 & 0x70 moves this function's ninth parameter slot, onAppearLastItem at
        // bits 25 to 27, down to c's second slot at bits 4 to 6. The added 8 fills c's first slot,
        // so c does not compare gridState; since bit 3 is in c's skip mask but not in 18, c never
        // skips when called from here.
        c(gridState, onAppearLastItem, composerImpl, changed >> 21 & 0x70 | 8);
        composerImpl.end(false);
        int ordinal = orientation.ordinal();
        int columnSize = appSettings.columnSize;
        if (ordinal == 0) {
            composerImpl.startReplaceableGroup(649405212);
            FixedCells cells = new FixedCells(columnSize);
            float spacing = 2;
            Spacing arrangement = Arrangements.spacedBy(spacing);
            o4_2.e(cells, null, gridState, new Padding(spacing, spacing, spacing, spacing), false, spacing, arrangement, null, true, new StaggeredGridContent(results, orientation, appSettings, showDetails, gridState, onItemClick, onItemLongClick, changed, 0), composerImpl, 102436352, 146);
            composerImpl.end(false);
        } else if (ordinal != 1) {
            composerImpl.startReplaceableGroup(649407055);
            composerImpl.end(false);
        } else {
            composerImpl.startReplaceableGroup(649406149);
            FixedCells cells = new FixedCells(columnSize);
            float spacing = 2;
            Spacing arrangement = Arrangements.spacedBy(spacing);
            o4_2.c(cells, null, gridState, new Padding(spacing, spacing, spacing, spacing), false, arrangement, spacing, null, true, new StaggeredGridContent(results, orientation, appSettings, showDetails, gridState, onItemClick, onItemLongClick, changed, 1), composerImpl, 102436352, 146);
            composerImpl.end(false);
        }
        // When endRestartGroup returns a scope, it receives a block built from all the arguments
        // and the caller's changed value; a null scope gets nothing.
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new StaggeredGridHost(results, orientation, initialIndex, initialOffset, showDetails, appSettings, onItemClick, onItemLongClick, onAppearLastItem, changed);
        }
    }

    /**
     * Derives a state from gridState through GridStateLambda and passes it, with onAppearLastItem
     * and gridState, to o.c inside a CollectStateCoroutine; b calls this before drawing its grid.
     */
    public static final void c(GridState gridState, Function1 onAppearLastItem, Composer composer, int changed) {
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(2050739818);
        int dirty;
        // Each parameter owns a 3-bit slot of changed, gridState at 0xe and onAppearLastItem at
        // 0x70. A zero slot means the caller left the comparison to this function. The composer is
        // then asked, and 4 or 2 is recorded for changed or unchanged, or 32 or 16 in the second
        // slot. A non-zero slot is taken as given.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changed(gridState) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onAppearLastItem) ? 32 : 16;
        }
        // 18 is 2 plus 2 shifted left by 3, so the body is skipped only when both slots read
        // unchanged, bit 0 is clear and the composer is in skipping mode; any reported change
        // reruns the body.
        if ((dirty & 0x5b) == 18 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The derived state is built only while the remembered slot still holds the empty
            // marker, so it is created on first composition and reused afterwards; a different
            // gridState passed later keeps the state derived from the first one.
            composerImpl.startReplaceableGroup(-492369756);
            Object remembered = composerImpl.rememberedValue();
            if (remembered == ComposeDefaults.empty) {
                remembered = StateHelpers.derivedStateOf(new GridStateLambda(gridState, 2));
                composerImpl.updateRememberedValue(remembered);
            }
            composerImpl.end(false);
            State lastItemState = (State) remembered;
            o.c(UnitValue.instance, new CollectStateCoroutine(lastItemState, onAppearLastItem, gridState, null), composerImpl);
        }
        // The restart block gets gridState, the callback, the original changed value and the tag
        // 16.
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new LoadMoreUpdate(gridState, onAppearLastItem, changed, 16);
        }
    }

    /**
     * Lays out the settings screen. After the change checks it calls p3_2.a with a modifier
     * derived from ModifierRoot.instance and a composable lambda around SettingsContentLambda.
     * That lambda gets every callback, both flags and the computed dirty bits. e is the caller
     * that supplies showGdpr and analyticsEnabled from its view models.
     */
    public static final void d(Function0 onBackIconClick, Function0 onGdprClick, Function0 onPrivacyClick, Function0 onLicenseClick, Function0 onOpenStoreClick, boolean showGdpr, boolean analyticsEnabled, Function0 toggleAnalyticsEnabled, Composer composer, int changed) {
        ResultRenderers.checkNotNullParameter(onBackIconClick, "onBackIconClick");
        ResultRenderers.checkNotNullParameter(onGdprClick, "onGdprClick");
        ResultRenderers.checkNotNullParameter(onPrivacyClick, "onPrivacyClick");
        ResultRenderers.checkNotNullParameter(onLicenseClick, "onLicenseClick");
        ResultRenderers.checkNotNullParameter(onOpenStoreClick, "onOpenStoreClick");
        ResultRenderers.checkNotNullParameter(toggleAnalyticsEnabled, "toggleAnalyticsEnabled");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1384123738);
        int dirty;
        // The eight parameters fill slots 0 to 7, each asked of the composer only when the caller
        // left its slot at zero; callbacks are compared by instance and the two flags through
        // changedBoolean.
        if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onBackIconClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onGdprClick) ? 32 : 16;
        }
        if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onPrivacyClick) ? 256 : 128;
        }
        if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onLicenseClick) ? 2048 : 1024;
        }
        if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onOpenStoreClick) ? 16384 : 8192;
        }
        if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(showGdpr) ? 131072 : 65536;
        }
        if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.changedBoolean(analyticsEnabled) ? 1048576 : 524288;
        }
        if ((0x1c00000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(toggleAnalyticsEnabled) ? 8388608 : 4194304;
        }
        // 4793490 is 0x492492, eight slots each holding 2, so the screen is skipped only when
        // every argument read unchanged, bit 0 is clear and the composer allows skipping.
        if ((0x16db6db & dirty) == 4793490 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            // The lambda is wrapped by SaveableHelpers.composableLambda under a fixed key and is
            // rebuilt with the current dirty value each time this branch runs.
            p3_2.a(androidx.compose.foundation.layout.c_2.c(ModifierRoot.instance), null, 0L, 0L, 0.0F, 0.0F, null,
                    SaveableHelpers.composableLambda(composerImpl, -1714870357, new SettingsContentLambda(onBackIconClick, dirty, showGdpr, onGdprClick, analyticsEnabled, toggleAnalyticsEnabled, onPrivacyClick, onLicenseClick, onOpenStoreClick)), composerImpl, 12582918, 126);
        }
        // The restart block uses the SettingsContentLambda constructor that takes all eight
        // arguments and the caller's changed value rather than dirty.
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsContentLambda(onBackIconClick, onGdprClick, onPrivacyClick, onLicenseClick, onOpenStoreClick, showGdpr, analyticsEnabled, toggleAnalyticsEnabled, changed);
        }
    }

    /**
     * Settings route. When the caller leaves AppSettingsViewModel and UiStateViewModel at their
     * defaults, it resolves them from the current owner. It collects the state of both and draws d
     * with the GDPR flag from the UI state and the analytics flag from the app settings. It also
     * hands uiStateModel to o.c inside an AnalyticsStateCoroutine. In defaults, bits 1 to 0x10
     * mark the five callbacks and 0x20 and 0x40 the two view models.
     */
    public static final void e(Function0 onBackIconClick, Function0 onGdprClick, Function0 onPrivacyClick, Function0 onLicenseClick, Function0 onOpenStoreClick, AppSettingsViewModel appSettingsViewModel, UiStateViewModel uiStateViewModel, Composer composer, int changed, int defaults) {
        ResultRenderers.checkNotNullParameter(onBackIconClick, "onBackIconClick");
        ResultRenderers.checkNotNullParameter(onGdprClick, "onGdprClick");
        ResultRenderers.checkNotNullParameter(onPrivacyClick, "onPrivacyClick");
        ResultRenderers.checkNotNullParameter(onLicenseClick, "onLicenseClick");
        ResultRenderers.checkNotNullParameter(onOpenStoreClick, "onOpenStoreClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(472429249);
        int dirty;
        // A defaulted callback has its slot set to 6 instead of being compared; under the skip
        // mask 6 reads like 2, unchanged, so a default never forces a rerun.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInstance(onBackIconClick) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onGdprClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onPrivacyClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onLicenseClick) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((changed & 0xe000) == 0) {
            dirty |= composerImpl.changedInstance(onOpenStoreClick) ? 16384 : 8192;
        }
        // Defaulted view models are marked with 2 in their slots, 0x10000 for slot 5 and 0x80000
        // for slot 6, so they also count as unchanged in the skip test below.
        int appSettingsDefault = defaults & 0x20;
        if (appSettingsDefault != 0) {
            dirty |= 0x10000;
        }
        int uiStateDefault = defaults & 0x40;
        int dirtyModels = uiStateDefault != 0 ? dirty | 0x80000 : dirty;
        AppSettingsViewModel appSettingsModel;
        UiStateViewModel uiStateModel;
        // The body is skipped only when both view models are defaulted (0x60 is 96), all seven
        // slots read unchanged (599186 is seven slots of 2) and the composer allows skipping; a
        // caller that passes its own view model always reruns the body.
        if ((defaults & 0x60) == 96 && (dirtyModels & 0x2db6db) == 599186 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            appSettingsModel = appSettingsViewModel;
            uiStateModel = uiStateViewModel;
        } else {
            composerImpl.startDefaults();
            // When bit 0 of changed is set and the composer's defaults are still valid, the
            // defaults group is skipped and the values passed in are kept, with the slots of the
            // defaulted view models cleared.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (appSettingsDefault != 0) {
                    dirtyModels &= ~0x70000;
                }
                appSettingsModel = appSettingsViewModel;
                uiStateModel = uiStateViewModel;
                dirtyModels = uiStateDefault != 0 ? dirtyModels & ~0x380000 : dirtyModels;
            } else {
                // Otherwise each defaulted view model is fetched for the owner returned by
                // LocalOwner.current, and a missing owner throws IllegalStateException. Its slot
                // is then cleared because the value did not come from the caller.
                if (appSettingsDefault != 0) {
                    composerImpl.startReplaceableGroup(-550968255);
                    i1_2 owner = LocalOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    appSettingsModel = (AppSettingsViewModel) ComposeHelpers.viewModelOf(owner, composerImpl, 564614654, AppSettingsViewModel.class, owner, composerImpl, false, false);
                    dirtyModels &= ~0x70000;
                } else {
                    appSettingsModel = appSettingsViewModel;
                }
                if (uiStateDefault != 0) {
                    composerImpl.startReplaceableGroup(-550968255);
                    i1_2 owner = LocalOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    uiStateModel = (UiStateViewModel) ComposeHelpers.viewModelOf(owner, composerImpl, 564614654, UiStateViewModel.class, owner, composerImpl, false, false);
                    dirtyModels &= ~0x380000;
                } else {
                    uiStateModel = uiStateViewModel;
                }
            }
            composerImpl.endDefaults();
            // Both states are collected on every run that reaches this point, before their values
            // are read for d.
            State appSettingsState = StateHelpers.collectAsState(appSettingsModel.state, composerImpl);
            // Only the five callback slots of dirtyModels are passed on. d's slots for showGdpr,
            // analyticsEnabled and the toggle arrive as zero, so d compares those values itself.
            // The toggle is a new v0_2 built from appSettingsModel and 10 on each run.
            d(onBackIconClick, onGdprClick, onPrivacyClick, onLicenseClick, onOpenStoreClick, ((UiState) StateHelpers.collectAsState(uiStateModel.state, composerImpl).getValue()).gdprApplicable, ((AppSettingsState) appSettingsState.getValue()).analyticsEnabled,
                    new v0_2(appSettingsModel, 10), composerImpl, dirtyModels & 0xe | dirtyModels & 0x70 | dirtyModels & 0x380 | dirtyModels & 0x1c00 | dirtyModels & 0xe000);
            o.c(UnitValue.instance, new AnalyticsStateCoroutine(uiStateModel, null), composerImpl);
        }
        // The restart block keeps the resolved view models, so a restart reuses them together with
        // the original changed and defaults values.
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SettingsRouteRestart(onBackIconClick, onGdprClick, onPrivacyClick, onLicenseClick, onOpenStoreClick, appSettingsModel, uiStateModel, changed, defaults);
        }
    }

    /**
     * Search screen body for one searchId. It keeps a saveable loadingMore flag, a remembered
     * scope holder and a saveable initialized flag, and draws the screen through o4_2.j. It passes
     * the search inputs to o.e and the settings to o.a, each with objects that share that scope
     * and those flags. g is its caller and builds every callback. As the repacking below shows,
     * changed carries the slots of the first ten value parameters, changed1 the next ten and
     * changed2 only that of updateActionMode.
     */
    public static final void f(int searchId, String query, SearchType type, String url, List results, boolean actionMode, AppSettingsState appSettings, SearchSettingsState searchSettings, Function0 onMenuIconClick, Function1 onSearchIconClick, Function0 onBackPressed, Function2 onSimilarImageClick, Function2 onRelatedImageClick, Function2 showSnackBar, Function1 updateNavigationGestureEnabled, Function1 updateDetailMenuVisible, Function1 deletePreviousResult, Function1 similarSearch, Function1 searchMore, Function1 isSearchSettingsChanged, Function1 updateActionMode, Composer composer, int changed, int changed1, int changed2) {
        ResultRenderers.checkNotNullParameter(query, "query");
        ResultRenderers.checkNotNullParameter(type, "type");
        ResultRenderers.checkNotNullParameter(url, "url");
        ResultRenderers.checkNotNullParameter(results, "results");
        ResultRenderers.checkNotNullParameter(appSettings, "appSettings");
        ResultRenderers.checkNotNullParameter(searchSettings, "searchSettings");
        ResultRenderers.checkNotNullParameter(onMenuIconClick, "onMenuIconClick");
        ResultRenderers.checkNotNullParameter(onSearchIconClick, "onSearchIconClick");
        ResultRenderers.checkNotNullParameter(onBackPressed, "onBackPressed");
        ResultRenderers.checkNotNullParameter(onSimilarImageClick, "onSimilarImageClick");
        ResultRenderers.checkNotNullParameter(onRelatedImageClick, "onRelatedImageClick");
        ResultRenderers.checkNotNullParameter(showSnackBar, "showSnackBar");
        ResultRenderers.checkNotNullParameter(updateNavigationGestureEnabled, "updateNavigationGestureEnabled");
        ResultRenderers.checkNotNullParameter(updateDetailMenuVisible, "updateDetailMenuVisible");
        ResultRenderers.checkNotNullParameter(deletePreviousResult, "deletePreviousResult");
        ResultRenderers.checkNotNullParameter(similarSearch, "similarSearch");
        ResultRenderers.checkNotNullParameter(searchMore, "searchMore");
        ResultRenderers.checkNotNullParameter(isSearchSettingsChanged, "isSearchSettingsChanged");
        ResultRenderers.checkNotNullParameter(updateActionMode, "updateActionMode");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(671886036);
        // rememberSaveable keeps loadingMore in saved instance state; its initial value comes from
        // DefaultFalseProvider.instance.
        MutableState loadingMore = (MutableState) SaveableHelpers.rememberSaveable(new Object[0], null, null, DefaultFalseProvider.instance, composerImpl, 6);
        Object remembered = GroupHelpers.startAndRemember(composerImpl, 773894976, -492369756);
        // The holder is created through ComposeHelpers.createScopeHolder only while the remembered
        // value is the empty marker, so later runs reuse it and every object built below gets the
        // same scope.
        Object holder = remembered == ComposeDefaults.empty ? ComposeHelpers.createScopeHolder(o.s(composerImpl), composerImpl) : remembered;
        composerImpl.end(false);
        TaskScope scope = ((ScopeHolder) holder).scope;
        composerImpl.end(false);
        MutableState initialized = (MutableState) SaveableHelpers.rememberSaveable(new Object[0], null, null, AlternateFalseProvider.instance, composerImpl, 6);
        boolean booleanValue = (Boolean) loadingMore.getValue();
        // loadMore shares the scope, searchMore and the loadingMore state; the start-search and
        // settings-effect objects below get the same state, so all three work against one flag.
        LaunchJobLambda loadMore = new LaunchJobLambda(scope, searchMore, loadingMore, 1);
        // Repacks the caller's slots to o4_2.j's argument positions. For example onBackPressed
        // sits in slot 0 of changed1, bits 1 to 3, and shifting left by 6 moves it to bits 7 to 9,
        // slot 2 of o4_2.j's second int, matching its place as argument 12. 0x36200 puts fixed
        // values in the slots for results and the literal false and true arguments. changed2 << 24
        // moves updateActionMode to slot 8 of that second int.
        int shifted = changed << 3;
        int shiftedDown = changed >> 24;
        int shifted1 = changed1 << 6;
        o4_2.j(searchId, query, results, booleanValue, false, true, actionMode, appSettings, searchSettings, loadMore, onMenuIconClick,
                onSearchIconClick, onBackPressed, onSimilarImageClick, onRelatedImageClick, showSnackBar,
                updateNavigationGestureEnabled, updateDetailMenuVisible, updateActionMode, null, composerImpl,
                changed & 0xe | 0x36200 | changed & 0x70 | shifted & 0x380000 | shifted & 0x1c00000 | shifted & 0xe000000,
                shiftedDown & 0x70 | shiftedDown & 0xe | shifted1 & 0x380 | shifted1 & 0x1c00 | 0xe000 & shifted1 | 0x70000 & shifted1 | shifted1 & 0x380000
                | shifted1 & 0x1c00000 | changed2 << 24 & 0xe000000, 524288);
        // o.e receives query, type and url plus a StartSearchCoroutine holding the scope, both
        // saveable flags, updateDetailMenuVisible and the deletePreviousResult and similarSearch
        // callbacks.
        o.e(query, type, url,
                new StartSearchCoroutine(query, type, url, updateDetailMenuVisible, scope, initialized, deletePreviousResult, similarSearch,
                loadingMore, null), composerImpl);
        // o.a receives searchSettings and a SearchEffectLambda built from the same inputs plus
        // isSearchSettingsChanged; unlike StartSearchCoroutine it gets no initialized flag.
        o.a(searchSettings,
                new SearchEffectLambda(isSearchSettingsChanged, searchSettings, query, type, url, updateDetailMenuVisible, scope,
                deletePreviousResult, similarSearch, loadingMore), composerImpl);
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SearchScreenRestart(searchId, query, type, url, results, actionMode, appSettings, searchSettings, onMenuIconClick,
                    onSearchIconClick, onBackPressed, onSimilarImageClick, onRelatedImageClick, showSnackBar,
                    updateNavigationGestureEnabled, updateDetailMenuVisible, deletePreviousResult, similarSearch,
                    searchMore, isSearchSettingsChanged, updateActionMode, changed, changed1, changed2);
        }
    }

    /**
     * Route for the search screen of searchId. It resolves up to four view models and collects app
     * settings, UI state, and the search settings and results for this id. It keeps remembered
     * query, type and url states and calls f with callbacks built around the similar-search model
     * and the UI state model. In defaults, bits 1 to 0x40 mark the seven plain parameters, and
     * 0x80, 0x100, 0x200 and 0x400 the four view models. changed holds slots 0 to 9, and changed1
     * the slot of similarSearchViewModel.
     */
    public static final void g(int searchId, Function0 onMenuIconClick, Function1 onSearchIconClick, Function0 onBackPressed, ImageClickHandler onSimilarImageClick, ImageClickHandler onRelatedImageClick, Function2 showSnackBar, UiStateViewModel uiStateViewModel, AppSettingsViewModel appSettingsViewModel, SearchSettingsViewModel searchSettingsViewModel, SimilarSearchViewModel similarSearchViewModel, Composer composer, int changed, int changed1, int defaults) {
        ResultRenderers.checkNotNullParameter(onMenuIconClick, "onMenuIconClick");
        ResultRenderers.checkNotNullParameter(onSearchIconClick, "onSearchIconClick");
        ResultRenderers.checkNotNullParameter(onBackPressed, "onBackPressed");
        ResultRenderers.checkNotNullParameter(onSimilarImageClick, "onSimilarImageClick");
        ResultRenderers.checkNotNullParameter(onRelatedImageClick, "onRelatedImageClick");
        ResultRenderers.checkNotNullParameter(showSnackBar, "showSnackBar");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(1667412726);
        int dirty;
        // Same slot scheme as in e: a defaulted parameter gets 6 shifted to its slot, otherwise a
        // zero slot is filled from the composer with the changed or unchanged value; searchId is
        // compared with changedInt.
        if ((defaults & 1) != 0) {
            dirty = changed | 6;
        } else if ((changed & 0xe) == 0) {
            dirty = (composerImpl.changedInt(searchId) ? 4 : 2) | changed;
        } else {
            dirty = changed;
        }
        if ((defaults & 2) != 0) {
            dirty |= 0x30;
        } else if ((changed & 0x70) == 0) {
            dirty |= composerImpl.changedInstance(onMenuIconClick) ? 32 : 16;
        }
        if ((defaults & 4) != 0) {
            dirty |= 0x180;
        } else if ((changed & 0x380) == 0) {
            dirty |= composerImpl.changedInstance(onSearchIconClick) ? 256 : 128;
        }
        if ((defaults & 8) != 0) {
            dirty |= 0xc00;
        } else if ((changed & 0x1c00) == 0) {
            dirty |= composerImpl.changedInstance(onBackPressed) ? 2048 : 1024;
        }
        if ((defaults & 0x10) != 0) {
            dirty |= 0x6000;
        } else if ((0xe000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onSimilarImageClick) ? 16384 : 8192;
        }
        if ((defaults & 0x20) != 0) {
            dirty |= 196608;
        } else if ((0x70000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(onRelatedImageClick) ? 131072 : 65536;
        }
        if ((defaults & 0x40) != 0) {
            dirty |= 1572864;
        } else if ((0x380000 & changed) == 0) {
            dirty |= composerImpl.changedInstance(showSnackBar) ? 1048576 : 524288;
        }
        int uiStateDefault = defaults & 0x80;
        if (uiStateDefault != 0) {
            dirty |= 0x400000;
        }
        int appSettingsDefault = defaults & 0x100;
        if (appSettingsDefault != 0) {
            dirty |= 0x2000000;
        }
        // The slot of similarSearchViewModel lives in changed1; it is compared only when not
        // defaulted, and a defaulted one is recorded as 2, unchanged.
        int dirty1 = (changed1 & 0xe) == 0 ? changed1 | ((defaults & 0x400) == 0 && composerImpl.changed(similarSearchViewModel) ? 4 : 2) : changed1;
        UiStateViewModel uiStateModel;
        AppSettingsViewModel appSettingsModel;
        SearchSettingsViewModel searchSettingsModel;
        SimilarSearchViewModel similarSearchModel;
        // Skipping needs the view models at 0x80, 0x100 and 0x200 all defaulted (896), nine slots
        // of 2 in dirty (38347922 is 0x2492492) and an unchanged similar-search slot in dirty1;
        // otherwise the body runs.
        if ((defaults & 0x380) == 896 && (0xb6db6db & dirty) == 38347922 && (dirty1 & 0xb) == 2 && composerImpl.getSkipping()) {
            composerImpl.skipToGroupEnd();
            uiStateModel = uiStateViewModel;
            appSettingsModel = appSettingsViewModel;
            searchSettingsModel = searchSettingsViewModel;
            similarSearchModel = similarSearchViewModel;
        } else {
            composerImpl.startDefaults();
            // With bit 0 of changed set and valid defaults the passed values are reused and the
            // slots of defaulted view models cleared; 0xfe3fffff, 0xf1ffffff and 0x8fffffff clear
            // slots 7, 8 and 9.
            if ((changed & 1) != 0 && !composerImpl.getDefaultsInvalid()) {
                composerImpl.skipToGroupEnd();
                if (uiStateDefault != 0) {
                    dirty &= 0xfe3fffff;
                }
                if (appSettingsDefault != 0) {
                    dirty &= 0xf1ffffff;
                }
                uiStateModel = uiStateViewModel;
                appSettingsModel = appSettingsViewModel;
                searchSettingsModel = searchSettingsViewModel;
                similarSearchModel = similarSearchViewModel;
                dirty = (defaults & 0x200) != 0 ? dirty & 0x8fffffff : dirty;
            } else {
                // Defaulted view models are fetched in a fixed order: UI state, app settings,
                // search settings, similar search. A missing owner throws IllegalStateException
                // before any later model is fetched.
                if (uiStateDefault != 0) {
                    composerImpl.startReplaceableGroup(-550968255);
                    i1_2 owner = LocalOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    uiStateModel = (UiStateViewModel) ComposeHelpers.viewModelOf(owner, composerImpl, 564614654, UiStateViewModel.class, owner, composerImpl, false, false);
                    dirty &= 0xfe3fffff;
                } else {
                    uiStateModel = uiStateViewModel;
                }
                if (appSettingsDefault != 0) {
                    composerImpl.startReplaceableGroup(-550968255);
                    i1_2 owner = LocalOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    appSettingsModel = (AppSettingsViewModel) ComposeHelpers.viewModelOf(owner, composerImpl, 564614654, AppSettingsViewModel.class, owner, composerImpl, false, false);
                    dirty &= 0xf1ffffff;
                } else {
                    appSettingsModel = appSettingsViewModel;
                }
                if ((defaults & 0x200) != 0) {
                    composerImpl.startReplaceableGroup(-550968255);
                    i1_2 owner = LocalOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    searchSettingsModel = (SearchSettingsViewModel) ComposeHelpers.viewModelOf(owner, composerImpl, 564614654, SearchSettingsViewModel.class, owner, composerImpl, false, false);
                    dirty &= 0x8fffffff;
                } else {
                    searchSettingsModel = searchSettingsViewModel;
                }
                if ((defaults & 0x400) != 0) {
                    composerImpl.startReplaceableGroup(-550968255);
                    i1_2 owner = LocalOwner.current(composerImpl);
                    if (owner == null) {
                        throw new IllegalStateException("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner".toString());
                    }
                    similarSearchModel = (SimilarSearchViewModel) ComposeHelpers.viewModelOf(owner, composerImpl, 564614654, SimilarSearchViewModel.class, owner, composerImpl, false, false);
                } else {
                    similarSearchModel = similarSearchViewModel;
                }
            }
            composerImpl.endDefaults();
            State appSettingsState = StateHelpers.collectAsState(appSettingsModel.state, composerImpl);
            State uiState = StateHelpers.collectAsState(uiStateModel.state, composerImpl);
            int idMask = dirty & 0xe;
            // Search settings and results are per searchId, through m_2.C0 and
            // ResultFlows.rememberResults, while app settings and UI state are not; idMask keeps
            // the caller's searchId slot for f.
            MutableState searchSettingsState = StateHelpers.collectAsState(m_2.C0(searchId, composerImpl), composerImpl);
            State resultsState = StateHelpers.collectAsState(ResultFlows.rememberResults(searchId, composerImpl), composerImpl);
            SearchRequest request = ImageHelpers.rememberSearchRequest(searchId, composerImpl);
            // query, type and url start as "", SearchType.Simple and "" and are remembered without
            // keys, so they persist while this call stays in the composition;
            // LoadSearchArgsCoroutine below receives all three with request.
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedQuery = composerImpl.rememberedValue();
            EmptyMarker empty = ComposeDefaults.empty;
            if (rememberedQuery == empty) {
                rememberedQuery = StateHelpers.mutableStateOf("");
                composerImpl.updateRememberedValue(rememberedQuery);
            }
            composerImpl.end(false);
            MutableState queryState = (MutableState) rememberedQuery;
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedType = composerImpl.rememberedValue();
            if (rememberedType == empty) {
                rememberedType = StateHelpers.mutableStateOf(SearchType.Simple);
                composerImpl.updateRememberedValue(rememberedType);
            }
            composerImpl.end(false);
            MutableState typeState = (MutableState) rememberedType;
            composerImpl.startReplaceableGroup(-492369756);
            Object rememberedUrl = composerImpl.rememberedValue();
            if (rememberedUrl == empty) {
                rememberedUrl = StateHelpers.mutableStateOf("");
                composerImpl.updateRememberedValue(rememberedUrl);
            }
            composerImpl.end(false);
            MutableState urlState = (MutableState) rememberedUrl;
            Context context = (Context) composerImpl.consume(n0_2.b);
            String query = (String) queryState.getValue();
            SearchType searchType = (SearchType) typeState.getValue();
            String url = (String) urlState.getValue();
            List results = (List) resultsState.getValue();
            boolean actionMode = ((UiState) uiState.getValue()).actionMode;
            AppSettingsState appSettings = (AppSettingsState) appSettingsState.getValue();
            SearchSettingsState searchSettings = (SearchSettingsState) searchSettingsState.getValue();
            // Callbacks handed to f are remembered and rebuilt only when one of their inputs
            // changes, here onSearchIconClick or queryState, so otherwise f receives the same
            // instance on each run.
            composerImpl.startReplaceableGroup(511388516);
            boolean changedSearch = composerImpl.changed(onSearchIconClick) | composerImpl.changed(queryState);
            Object rememberedSearch = composerImpl.rememberedValue();
            if (changedSearch || rememberedSearch == empty) {
                rememberedSearch = new DispatchLambda(onSearchIconClick, 6, queryState);
                composerImpl.updateRememberedValue(rememberedSearch);
            }
            composerImpl.end(false);
            Function1 searchIconClick = (Function1) rememberedSearch;
            // The similar and related handlers are built the same way from their click handler,
            // searchSettingsState and queryState, told apart by the last argument 2 or 3.
            composerImpl.startReplaceableGroup(1618982084);
            boolean changedSimilar = composerImpl.changed(onSimilarImageClick) | composerImpl.changed(searchSettingsState) | composerImpl.changed(queryState);
            Object rememberedSimilar = composerImpl.rememberedValue();
            if (changedSimilar || rememberedSimilar == empty) {
                rememberedSimilar = new SearchActionInvoker(onSimilarImageClick, searchSettingsState, queryState, 2);
                composerImpl.updateRememberedValue(rememberedSimilar);
            }
            composerImpl.end(false);
            Function2 similarImageClick = (Function2) rememberedSimilar;
            composerImpl.startReplaceableGroup(1618982084);
            boolean changedRelated = composerImpl.changed(onRelatedImageClick) | composerImpl.changed(searchSettingsState) | composerImpl.changed(queryState);
            Object rememberedRelated = composerImpl.rememberedValue();
            if (changedRelated || rememberedRelated == empty) {
                rememberedRelated = new SearchActionInvoker(onRelatedImageClick, searchSettingsState, queryState, 3);
                composerImpl.updateRememberedValue(rememberedRelated);
            }
            composerImpl.end(false);
            Function2 relatedImageClick = (Function2) rememberedRelated;
            // These objects are built fresh on every run, unlike the remembered callbacks above:
            // three wrappers over uiStateModel with tags 5, 6 and 4, and coroutine objects bound
            // to similarSearchModel, searchId, context and the remembered states.
            ReviewFlowLambda updateNavigationGesture = new ReviewFlowLambda(uiStateModel, 5);
            ReviewFlowLambda updateDetailMenu = new ReviewFlowLambda(uiStateModel, 6);
            RunSearchOnDispatcherCoroutine deletePrevious = new RunSearchOnDispatcherCoroutine(similarSearchModel, searchId, null);
            ShowSearchResultCoroutine similarSearch = new ShowSearchResultCoroutine(similarSearchModel, showSnackBar, context, searchId, urlState, queryState, typeState, searchSettingsState, null);
            LoadMoreResultsCoroutine searchMore = new LoadMoreResultsCoroutine(similarSearchModel, showSnackBar, context, null);
            SwitchLambda settingsChanged = new SwitchLambda(similarSearchModel, 17);
            ReviewFlowLambda updateActionMode = new ReviewFlowLambda(uiStateModel, 4);
            // Repacks slots for f. idMask keeps searchId in slot 0, and dirty << 21 & 0xe000000
            // moves onMenuIconClick from slot 1 to slot 8, its position in f. dirty >> 9 moves
            // onBackPressed from slot 3 to slot 0 of f's second int and showSnackBar from slot 6
            // to slot 3.
            int shifted = dirty >> 9;
            f(searchId, query, searchType, url, results, actionMode, appSettings, searchSettings, onMenuIconClick, searchIconClick, onBackPressed, similarImageClick, relatedImageClick, showSnackBar, updateNavigationGesture, updateDetailMenu, deletePrevious, similarSearch, searchMore,
                    settingsChanged, updateActionMode, composerImpl, idMask | 0x8000 | dirty << 21 & 0xe000000, shifted & 0xe | 0x9200000 | shifted & 0x1c00, 0);
            // o.c is called twice: first with request and a LoadSearchArgsCoroutine holding the
            // three remembered states, then with UnitValue.instance and a
            // ResetSearchModelCoroutine holding uiStateModel.
            o.c(request, new LoadSearchArgsCoroutine(request, queryState, typeState, urlState, null), composerImpl);
            o.c(UnitValue.instance, new ResetSearchModelCoroutine(uiStateModel, null), composerImpl);
        }
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new SearchRouteRestart(searchId, onMenuIconClick, onSearchIconClick, onBackPressed, onSimilarImageClick, onRelatedImageClick, showSnackBar, uiStateModel, appSettingsModel, searchSettingsModel, similarSearchModel, changed, changed1, defaults);
        }
    }

    /**
     * Draws one result tile. The outer box's modifier receives the remembered long-click callback
     * and a PageStateLambda click handler. Inside it, a column holds an image box whose modifier
     * gets the width-to-height ratio and a placeholder color parsed from item.hl, then the remote
     * image. Optional usage and OS labels follow on a strip, then up to two badges. Every node
     * opened here is closed by an endNodes call, paired with the group end calls in the order
     * written.
     */
    public static final void h(int index, ImageRecord item, ResultOrientation orientation, boolean showUsage, boolean showOs, boolean showSecondaryBadge, GridState state, Function3 onClick, Function1 onItemLongClick, Composer composer, int changed) {
        ResultRenderers.checkNotNullParameter(item, "item");
        ResultRenderers.checkNotNullParameter(orientation, "orientation");
        ResultRenderers.checkNotNullParameter(state, "state");
        ResultRenderers.checkNotNullParameter(onClick, "onClick");
        ResultRenderers.checkNotNullParameter(onItemLongClick, "onItemLongClick");
        ComposerImpl composerImpl = (ComposerImpl) composer;
        composerImpl.startRestartGroup(-1231978657);
        String hl = item.hl;
        ResultRenderers.checkNotNullExpressionValue(hl, "item.hl");
        long placeholderColor = ImageHelpers.parseColor(hl);
        long badgeColor = A(composerImpl).b();
        long secondaryBadgeColor = A(composerImpl).q();
        ModifierRoot root = ModifierRoot.instance;
        ModifierElement clipped = androidx.compose.material3.n0_2.a(root);
        long transparent = ColorValues.transparent;
        ModifierElement background = androidx.compose.foundation.a_2.e(clipped, transparent);
        Integer boxedIndex = index;
        // The long-click callback is remembered and rebuilt only when index or onItemLongClick
        // change; the click handler is a new PageStateLambda on every run.
        composerImpl.startReplaceableGroup(511388516);
        boolean changedLongClick = composerImpl.changed(onItemLongClick);
        boolean changedAny = composerImpl.changed(boxedIndex) | changedLongClick;
        Object rememberedLongClick = composerImpl.rememberedValue();
        if (changedAny || rememberedLongClick == ComposeDefaults.empty) {
            rememberedLongClick = new IndexedCallbackLambda(index, 2, onItemLongClick);
            composerImpl.updateRememberedValue(rememberedLongClick);
        }
        composerImpl.end(false);
        ModifierElement clickable = androidx.compose.foundation.a_2.j(background, (Function0) rememberedLongClick, new PageStateLambda(onClick, index, state, 2));
        composerImpl.startReplaceableGroup(733328855);
        AlignmentValue topStart = Alignments.topStart;
        LayoutPolicy boxPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int boxKeyHash = composerImpl.compoundKeyHash;
        CompositionLocalMap boxLocals = composerImpl.currentCompositionLocalMap();
        NodeFactory factory = NodeConstructors.constructor;
        ComposableLambda boxContent = androidx.compose.ui.layout.a_2.m(clickable);
        // Every node below requires the composer's applier to be an Applier; if it is not, m_2.u0
        // is called and throw null then raises NullPointerException.
        boolean hasApplier = composerImpl.applier instanceof Applier;
        if (!hasApplier) {
            m_2.u0();
            throw null;
        }
        // Each box and column follows one pattern. startNode comes first, then createNode through
        // the shared factory while inserting, or useNode when updating an existing node, then the
        // measure policy and composition locals are set. The key hash is applied only when
        // inserting or when the remembered value differs from it.
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        NodeSetter setMeasurePolicy = NodeConstructors.setMeasurePolicy;
        ResultUiHelpers.set(composerImpl, boxPolicy, setMeasurePolicy);
        NodeSetter setLocals = NodeConstructors.setCompositionLocalMap;
        ResultUiHelpers.set(composerImpl, boxLocals, setLocals);
        NodeSetter setKeyHash = NodeConstructors.setCompositeKeyHash;
        if (composerImpl.inserting || !ResultRenderers.areEqual(composerImpl.rememberedValue(), boxKeyHash)) {
            ComposeHelpers.applyCompoundKeyHash(boxKeyHash, composerImpl, boxKeyHash, setKeyHash);
        }
        GroupHelpers.invokeMaterializer(0, boxContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        androidx.compose.foundation.layout.b_2 boxScope = androidx.compose.foundation.layout.b_2.a;
        composerImpl.startReplaceableGroup(-483455358);
        LayoutPolicy columnPolicy = ColumnLayout.columnMeasurePolicy(Arrangements.top, Alignments.start, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int columnKeyHash = composerImpl.compoundKeyHash;
        CompositionLocalMap columnLocals = composerImpl.currentCompositionLocalMap();
        ComposableLambda columnContent = androidx.compose.ui.layout.a_2.m(root);
        if (!hasApplier) {
            m_2.u0();
            throw null;
        }
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ResultUiHelpers.set(composerImpl, columnPolicy, setMeasurePolicy);
        ResultUiHelpers.set(composerImpl, columnLocals, setLocals);
        if (composerImpl.inserting || !ResultRenderers.areEqual(composerImpl.rememberedValue(), columnKeyHash)) {
            ComposeHelpers.applyCompoundKeyHash(columnKeyHash, composerImpl, columnKeyHash, setKeyHash);
        }
        GroupHelpers.invokeMaterializer(0, columnContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        // The ratio is computed in float from the two ints, so width 300 and height 200 give 1.5
        // and width 200 and height 400 give 0.5 with no truncation.
        Number height = item.height;
        ResultRenderers.checkNotNullExpressionValue(height, "item.height");
        // Keeps the image's aspect ratio; falls back to square when the height is unknown
        ModifierElement imageModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.d(root,
                height.intValue() > 0 ? (float) item.width.intValue() / item.height.intValue() : 1.0F), placeholderColor);
        composerImpl.startReplaceableGroup(733328855);
        LayoutPolicy imagePolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composerImpl);
        composerImpl.startReplaceableGroup(-1323940314);
        int imageKeyHash = composerImpl.compoundKeyHash;
        CompositionLocalMap imageLocals = composerImpl.currentCompositionLocalMap();
        ComposableLambda imageContent = androidx.compose.ui.layout.a_2.m(imageModifier);
        if (!hasApplier) {
            m_2.u0();
            throw null;
        }
        composerImpl.startNode();
        if (composerImpl.inserting) {
            composerImpl.createNode(factory);
        } else {
            composerImpl.useNode();
        }
        ResultUiHelpers.set(composerImpl, imagePolicy, setMeasurePolicy);
        ResultUiHelpers.set(composerImpl, imageLocals, setLocals);
        if (composerImpl.inserting || !ResultRenderers.areEqual(composerImpl.rememberedValue(), imageKeyHash)) {
            ComposeHelpers.applyCompoundKeyHash(imageKeyHash, composerImpl, imageKeyHash, setKeyHash);
        }
        GroupHelpers.invokeMaterializer(0, imageContent, new SkippableUpdater(composerImpl), composerImpl, 2058660585);
        String src = item.src;
        ResultRenderers.checkNotNullExpressionValue(src, "item.src");
        String title = item.title;
        ResultRenderers.checkNotNullExpressionValue(title, "item.title");
        // The image is drawn from item.src with item.title as its second argument and
        // ComposeDefaults.imageScale.
        ImageHelpers.RemoteImage(src, title, ComposeDefaults.imageScale, null, composerImpl, 384, 8);
        composerImpl.startReplaceableGroup(-2048666909);
        AlignmentValue centerEnd = Alignments.centerEnd;
        AlignmentValue centerStart = Alignments.centerStart;
        // Horizontal tiles add the label strip while the image box is still open, so it becomes a
        // child of that box, and only when at least one label is shown.
        if (orientation == ResultOrientation.Horizontal && (showUsage || showOs)) {
            ModifierElement overlay = androidx.compose.foundation.a_2.e(boxScope.a(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(root,
                    20)), Alignments.bottomCenter), androidx.compose.ui.graphics.a_2.c(2281701376L));
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy overlayPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int overlayKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap overlayLocals = composerImpl.currentCompositionLocalMap();
            ComposableLambda overlayContent = androidx.compose.ui.layout.a_2.m(overlay);
            if (!hasApplier) {
                m_2.u0();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ResultUiHelpers.set(composerImpl, overlayPolicy, setMeasurePolicy);
            ResultUiHelpers.set(composerImpl, overlayLocals, setLocals);
            if (composerImpl.inserting || !ResultRenderers.areEqual(composerImpl.rememberedValue(), overlayKeyHash)) {
                ComposeHelpers.applyCompoundKeyHash(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash);
            }
            overlayContent.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(-1366248152);
            // The usage label is placed with Alignments.centerStart and the OS label with
            // Alignments.centerEnd, both white and using the text style from G; each is drawn only
            // when its own flag is set.
            if (showUsage) {
                ModifierElement usgModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.o(boxScope.a(root, centerStart),
                        4, 0.0F, 0.0F, 0.0F, 14), transparent);
                TextStyleSpec textStyle = G(composerImpl).i;
                long textColor = ColorValues.white;
                String usg = item.usg;
                ResultRenderers.checkNotNullExpressionValue(usg, "usg");
                l5_2.b(usg, usgModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 384, 0,
                        65528);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(627579789);
            if (showOs) {
                ModifierElement osModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.o(boxScope.a(root, centerEnd),
                        0.0F, 0.0F, 4, 0.0F, 11), transparent);
                TextStyleSpec textStyle = G(composerImpl).i;
                long textColor = ColorValues.white;
                String os = item.os;
                ResultRenderers.checkNotNullExpressionValue(os, "os");
                l5_2.b(os, osModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 384, 0,
                        65528);
            }
            ComposeHelpers.endNodes(composerImpl, false, false, true, false);
            composerImpl.end(false);
        }
        // This endNodes closes the image box, so anything emitted after it belongs to the column.
        ComposeHelpers.endNodes(composerImpl, false, false, true, false);
        composerImpl.end(false);
        composerImpl.startReplaceableGroup(-1762547183);
        // Vertical tiles add the strip after the image box, as the next child of the column, again
        // only when a label is shown.
        if (orientation == ResultOrientation.Vertical && (showUsage || showOs)) {
            ModifierElement overlay = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.c_2.d(androidx.compose.foundation.layout.c_2.e(root,
                    20)), androidx.compose.ui.graphics.a_2.c(3422552064L));
            composerImpl.startReplaceableGroup(733328855);
            LayoutPolicy overlayPolicy = BoxLayout.rememberBoxMeasurePolicy(topStart, false, composerImpl);
            composerImpl.startReplaceableGroup(-1323940314);
            int overlayKeyHash = composerImpl.compoundKeyHash;
            CompositionLocalMap overlayLocals = composerImpl.currentCompositionLocalMap();
            ComposableLambda overlayContent = androidx.compose.ui.layout.a_2.m(overlay);
            if (!hasApplier) {
                m_2.u0();
                throw null;
            }
            composerImpl.startNode();
            if (composerImpl.inserting) {
                composerImpl.createNode(factory);
            } else {
                composerImpl.useNode();
            }
            ResultUiHelpers.set(composerImpl, overlayPolicy, setMeasurePolicy);
            ResultUiHelpers.set(composerImpl, overlayLocals, setLocals);
            if (composerImpl.inserting || !ResultRenderers.areEqual(composerImpl.rememberedValue(), overlayKeyHash)) {
                ComposeHelpers.applyCompoundKeyHash(overlayKeyHash, composerImpl, overlayKeyHash, setKeyHash);
            }
            overlayContent.invoke(new SkippableUpdater(composerImpl), composerImpl, 0);
            composerImpl.startReplaceableGroup(2058660585);
            composerImpl.startReplaceableGroup(627580673);
            if (showUsage) {
                ModifierElement usgModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.o(boxScope.a(root, centerStart),
                        4, 0.0F, 0.0F, 0.0F, 14), transparent);
                TextStyleSpec textStyle = G(composerImpl).i;
                long textColor = ColorValues.white;
                String usg = item.usg;
                ResultRenderers.checkNotNullExpressionValue(usg, "usg");
                l5_2.b(usg, usgModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 384, 0,
                        65528);
            }
            composerImpl.end(false);
            composerImpl.startReplaceableGroup(-2048664638);
            if (showOs) {
                ModifierElement osModifier = androidx.compose.foundation.a_2.e(androidx.compose.foundation.layout.a_2.o(boxScope.a(root, centerEnd),
                        0.0F, 0.0F, 4, 0.0F, 11), transparent);
                TextStyleSpec textStyle = G(composerImpl).i;
                long textColor = ColorValues.white;
                String os = item.os;
                ResultRenderers.checkNotNullExpressionValue(os, "os");
                l5_2.b(os, osModifier, textColor, 0L, null, null, null, 0L, null, null, 0L, 0, false, 0, 0, null, textStyle, composerImpl, 384, 0,
                        65528);
            }
            ComposeHelpers.endNodes(composerImpl, false, false, true, false);
            composerImpl.end(false);
        }
        // Closes the column; the badges below are emitted into the outer box.
        ComposeHelpers.endNodes(composerImpl, false, false, true, false);
        composerImpl.end(false);
        composerImpl.startReplaceableGroup(-1762545870);
        // The badge is drawn only when item.badge is exactly 1; null or any other value draws
        // nothing. The secondary badge additionally needs showSecondaryBadge.
        Integer badge = item.badge;
        if (badge != null && badge.intValue() == 1) {
            ResultRenderers.drawBadge(boxScope.b(androidx.compose.foundation.layout.c_2.c(root)), badgeColor, composerImpl, 0);
        }
        composerImpl.end(false);
        composerImpl.startReplaceableGroup(-971024392);
        if (showSecondaryBadge) {
            Integer secondaryBadge = item.secondaryBadge;
            if (secondaryBadge != null && secondaryBadge.intValue() == 1) {
                ResultRenderers.drawBadgeSecondary(boxScope.b(androidx.compose.foundation.layout.c_2.c(root)), secondaryBadgeColor, composerImpl, 0);
            }
        }
        // Closes the outer box opened at the start of the tile.
        ComposeHelpers.endNodes(composerImpl, false, false, true, false);
        composerImpl.end(false);
        RecomposeScope restartScope = composerImpl.endRestartGroup();
        if (restartScope != null) {
            restartScope.block = new ImageItemRestart(index, item, orientation, showUsage, showOs, showSecondaryBadge, state, onClick, onItemLongClick, changed);
        }
    }

    /**
     * Logs message with exception at error level under a fixed tag; the log call runs whether or
     * not OmidConfig.debug is set.
     */
    public static void i(String message, Exception exception) {
        if (OmidConfig.debug) {
            TextUtils.isEmpty(message);
        }
        Log.e("OMIDLIB", message, exception);
    }

    /**
     * Writes value into mutableState, boxed to Boolean by autoboxing.
     */
    public static final void j(MutableState mutableState, boolean value) {
        mutableState.setValue(value);
    }

    /**
     * Creates an AppNavController for context and registers three navigators on its registry
     * before returning it; the first navigator is given the registry itself.
     */
    public static final AppNavController k(Context context) {
        AppNavController navController = new AppNavController(context);
        NavOptionsRegistry navOptionsRegistry = navController.navigatorRegistry;
        navOptionsRegistry.addNavigator(new androidx.navigation.compose.f_2(navOptionsRegistry));
        navOptionsRegistry.addNavigator(new androidx.navigation.compose.h_2());
        navOptionsRegistry.addNavigator(new androidx.navigation.compose.l_2());
        return navController;
    }

    /**
     * Joins tbs options: the first one starts the list with "&tbs=", and each later one gets a
     * leading comma. Calling it with "a" and then "b" on an empty builder gives "&tbs=a,b".
     */
    public static final void l(String str, StringBuilder sb) {
        if (sb.length() == 0) {
            sb.append("&tbs=");
            sb.append(str);
            return;
        }
        sb.append(",");
        sb.append(str);
    }

    /**
     * Binary search over the first size elements of array, which must be sorted ascending. It
     * returns the index of a matching element, any of them if values repeat, or ~insertionPoint, a
     * negative number, when the value is absent. Example: array {1, 3, 5}, size 3, value 4. Mid 1
     * holds 3, so low becomes 2; mid 2 holds 5, so high becomes 1. The loop ends and ~2 = -3 is
     * returned.
     */
    public static final int m(int size, int value, int[] array) {
        ResultRenderers.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            // The unsigned shift halves low + high correctly even if the sum overflows int.
            int mid = (low + high) >>> 1;
            int midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        // A caller recovers the insertion point from a negative result with ~result, for example
        // ~(-3) = 2.
        return ~low;
    }

    /**
     * Same search for long values, with the parameters in a different order: array, size, value.
     */
    public static final int n(long[] array, int size, long value) {
        ResultRenderers.checkNotNullParameter(array, "array");
        int high = size - 1;
        int low = 0;
        while (low <= high) {
            int mid = (low + high) >>> 1;
            long midValue = array[mid];
            if (midValue < value) {
                low = mid + 1;
            } else if (midValue > value) {
                high = mid - 1;
            } else {
                return mid;
            }
        }
        return ~low;
    }

    /**
     * Identical to H.
     */
    public static final PreferenceKey o(String name) {
        ResultRenderers.checkNotNullParameter(name, "name");
        return new PreferenceKey(name);
    }

    /**
     * Closes closeable if it is not null and ignores IOException; other exceptions still
     * propagate.
     */
    public static void p(Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }

    /**
     * Copies the raw resource resourceId into file through t and returns t's result. finally
     * closes the resource stream even when t throws, and p accepts the null left when
     * openRawResource itself fails.
     */
    public static boolean s(File file, Resources resources, int resourceId) {
        InputStream inputStream = null;
        try {
            inputStream = resources.openRawResource(resourceId);
            return t(file, inputStream);
        } finally {
            p(inputStream);
        }
    }

    /**
     * Writes inputStream to file in 1024-byte chunks until end of stream, replacing any existing
     * content. It returns true on success, and false after logging when an IOException occurs,
     * which may leave a partial file. The output stream is closed here; the input stream is not,
     * so the caller keeps ownership of it.
     */
    public static boolean t(File file, InputStream inputStream) {
        // allowThreadDiskWrites relaxes the thread's StrictMode policy for the copy and returns
        // the previous policy, which finally restores on every exit path.
        StrictMode.ThreadPolicy allowThreadDiskWrites = StrictMode.allowThreadDiskWrites();
        FileOutputStream fileOutputStream = null;
        try {
            fileOutputStream = new FileOutputStream(file, false);
            byte[] buffer = new byte[1024];
            while (true) {
                int read = inputStream.read(buffer);
                if (read == -1) {
                    return true;
                }
                fileOutputStream.write(buffer, 0, read);
            }
        } catch (IOException e) {
            Log.e("TypefaceCompatUtil", "Error copying resource contents to temp file: " + e.getMessage());
            return false;
        } finally {
            p(fileOutputStream);
            StrictMode.setThreadPolicy(allowThreadDiskWrites);
        }
    }

    /**
     * Builds a Component for SessionParams with type 1, a required Context dependency and a
     * ContextModule factory holding extractor and name.
     */
    public static Component z(String name, ValueExtractor extractor) {
        ComponentBuilder builder = Component.builder(SessionParams.class);
        builder.type = 1;
        builder.add(Dependency.required(Context.class));
        builder.factory = new ContextModule(0, extractor, name);
        return builder.build();
    }

    /**
     * Builds a Component for SessionParams with type 1 and no dependencies, whose factory is an
     * ActionRunnable around a SessionParams made here from name and value.
     */
    public static Component u(String name, String value) {
        SessionParams sessionParams = new SessionParams(name, value);
        ComponentBuilder builder = Component.builder(SessionParams.class);
        builder.type = 1;
        builder.factory = new ActionRunnable(sessionParams, 0);
        return builder.build();
    }

    /**
     * Produces 1000 candidate file names for saving the resource at url: the plain name first,
     * then the name with "(1)" through "(999)" before the extension. An extension found in the
     * URL's last path segment replaces the extension argument; with neither, names have no dot.
     * Example: ".../images/cat.png?w=2" gives "cat.png", "cat(1).png", "cat(2).png" and so on.
     */
    public static ArrayList v(String url, String extension) {
        String baseName;
        ArrayList names = new ArrayList<>();
        try {
            // The URL is decoded twice, and before each pass every '+' becomes "%2B" so the
            // decoder turns it back into '+' rather than a space; "a%2520b" becomes "a b". If
            // either pass throws, url stays as given.
            url = URLDecoder.decode(URLDecoder.decode(url.replace("+", "%2B"), "UTF-8").replace("+", "%2B"), "UTF-8");
        } catch (Exception ignored) {
        }
        // The name is the text after the last '/' up to the first '?' after it; with no slash
        // lastIndexOf gives -1, nameStart becomes 0 and the whole string is used.
        int nameStart = url.lastIndexOf("/") + 1;
        int queryStart = url.indexOf("?", nameStart);
        if (queryStart < 0) {
            baseName = url.substring(nameStart);
        } else {
            baseName = url.substring(nameStart, queryStart);
        }
        // An empty name, as for a URL ending in '/', is replaced by the current local time
        // formatted as yyyyMMdd_HHmmss.
        if (baseName.length() == 0) {
            baseName = new SimpleDateFormat("yyyyMMdd_HHmmss").format(new Date());
        }
        // The last dot splits name from extension, so "a.tar.gz" becomes "a.tar" and "gz"; a name
        // whose only dot comes first, like ".png", leaves an empty base name.
        int dotIndex = baseName.lastIndexOf(".");
        if (dotIndex >= 0) {
            extension = baseName.substring(dotIndex + 1);
            baseName = baseName.substring(0, dotIndex);
        }
        if (extension == null || extension.length() == 0) {
            names.add(baseName);
        } else {
            names.add(baseName + "." + extension);
        }
        // The pattern "(#0)" writes 1 as "(1)" and 42 as "(42)"; the parentheses are literal
        // characters of the pattern.
        DecimalFormat decimalFormat = new DecimalFormat("(#0)");
        for (int number = 1; number < 1000; number++) {
            if (extension == null || extension.length() == 0) {
                names.add(GroupHelpers.builderOf(baseName).append(decimalFormat.format(number)).toString());
            } else {
                names.add(GroupHelpers.builderOf(baseName).append(decimalFormat.format(number)).append(".").append(extension).toString());
            }
        }
        return names;
    }

    /**
     * Returns the e() value of owner when it is an androidx.lifecycle.k_2, otherwise
     * EmptyExtras.instance.
     */
    public static final Extras w(i1_2 owner) {
        ResultRenderers.checkNotNullParameter(owner, "owner");
        if (owner instanceof androidx.lifecycle.k_2) {
            return ((androidx.lifecycle.k_2) owner).e();
        }
        return EmptyExtras.instance;
    }

    /**
     * Drops every trigger in database whose name starts with "room_fts_content_sync_" and leaves
     * all other triggers in place.
     */
    public static final void x(SqlDatabase database) {
        SetBuilder triggers = new SetBuilder();
        // Names are collected into a set and the cursor finished before any DROP runs, so no
        // statement executes while the query over sqlite_master is still open.
        Cursor cursor = database.query("SELECT name FROM sqlite_master WHERE type = 'trigger'");
        try {
            while (cursor.moveToNext()) {
                triggers.add(cursor.getString(0));
            }
        } catch (Throwable e) {
            // m_2.a0 is handed the cursor and the failure here, or the cursor and null after a
            // clean read; a failure is rethrown, so in that case no trigger is dropped.
            m_2.a0(cursor, e);
            throw e;
        }
        m_2.a0(cursor, null);
        // Iteration runs over a snapshot of the collected names taken by
        // ResultRenderers.toSnapshot.
        Iterator it = ResultRenderers.toSnapshot(triggers).iterator();
        while (it.hasNext()) {
            String triggerName = (String) it.next();
            ResultRenderers.checkNotNullExpressionValue(triggerName, "triggerName");
            // StringHelpers.startsWith receives false as its third argument; "IF EXISTS" keeps the
            // DROP from failing when the trigger is already gone.
            if (StringHelpers.startsWith(triggerName, "room_fts_content_sync_", false)) {
                database.execSql("DROP TRIGGER IF EXISTS ".concat(triggerName));
            }
        }
    }

    /**
     * Percent-encodes from with Uri.encode, which keeps letters, digits and _-!.~'()* and encodes
     * every other character as UTF-8 bytes; "cat dog" becomes "cat%20dog". N uses it for the q and
     * oq parameters.
     */
    public static final String y(String from) {
        ResultRenderers.checkNotNullParameter(from, "from");
        String encode = Uri.encode(from);
        ResultRenderers.checkNotNullExpressionValue(encode, "encode(from)");
        return encode;
    }
}
