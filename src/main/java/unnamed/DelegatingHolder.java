/*
 * Gathers many unrelated callbacks and helpers in one class: the integer kind picks a role, and
 * target holds the object that role works on, cast to the needed type inside each method. The
 * roles read a cached settings JSON file, box primitive arrays into a HashMap, peek ID3 tags at
 * the start of a media input, and hash Long values through a reused 8-byte buffer. Others read
 * big-endian shorts and bytes from an InputStream, route cache service connection events, forward
 * permission results to fragments, drive the saved-audio multi-select action mode and turn
 * analytics events into breadcrumbs. A method works only when target holds the type it casts to,
 * so callers must build the instance with the matching kind or constructor.
 */
package unnamed;

import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.os.DeadObjectException;
import android.os.Handler;
import android.os.RemoteException;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LifecycleOwnerKt;
import androidx.recyclerview.widget.RecyclerView;

import java.io.EOFException;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.Buffer;
import java.nio.ByteBuffer;
import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;
import java.util.Objects;
import java.util.Set;
import java.util.WeakHashMap;

import org.json.JSONException;
import org.json.JSONObject;

import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.MainActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.SavedAudioActivity;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.BaseMultiSelectionAdapter;
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.adapter.SavedAudioAdapter;

public class DelegatingHolder
        implements
        MenuCallback,
        ServiceConnectionListener,
        ByteStreamReader,
        LaunchAction,
        ViewCommand,
        DigestUpdater,
        SelectionModeCallback,
        PermissionResultCallback,
        BreadcrumbEventReceiver,
        ScrollStateListener {

    /**
     * Tag shared by the settings and breadcrumb logging; each debug or verbose message is written
     * only when Log.isLoggable allows that level for it.
     */
    private static final String TAG = "FirebaseCrashlytics";

    // Selects the role this instance plays; the type of target depends on it.
    public final int kind;
    /**
     * Role-dependent object; a method used with the wrong role fails with a ClassCastException on
     * this cast. setEventReceiver replaces it, and the one-argument constructor leaves it null for
     * kind 5 and for any kind it does not list.
     */
    public Object target;

    /**
     * Kind 5 leaves target null, 8 makes the HashMap used by copyBoxedValues, 20 the 8-byte buffer
     * used by updateDigest, and 23 the 10-byte cursor used by parseId3Tag, sized for one ID3
     * header.
     */
    public DelegatingHolder(int kind) {
        this.kind = kind;
        // Kinds other than 5, 8, 20 and 23 fall through the switch, so their target also stays
        // null.
        switch (kind) {
            case 5:
                return;
            case 8:
                target = new HashMap();
                return;
            case 20:
                ByteBuffer buffer = ByteBuffer.allocate(8);
                target = buffer;
                return;
            case 23:
                target = new ByteCursor(10);
                return;
        }
    }

    /**
     * Used for roles whose target the other constructors do not create, such as the stream,
     * activity, drawer and connection roles.
     */
    public DelegatingHolder(int kind, Object target) {
        this.kind = kind;
        this.target = target;
    }

    /**
     * Kind 6: target becomes the settings cache file under the store's root directory, which
     * readCachedSettings later opens.
     */
    public DelegatingHolder(CrashFileStore fileStore) {
        this.kind = 6;
        this.target = new File((File) fileStore.rootDir, "com.crashlytics.settings.json");
    }

    /**
     * Builds {"name": name, "parameters": {...}} with one entry per bundle key, storing each value
     * as Bundle.get returns it; for example "tap" with x=1 gives
     * {"name":"tap","parameters":{"x":1}}. params must not be null, and JSONException comes from
     * JSONObject.put when it rejects a value, such as a non-finite double.
     */
    public static String bundleToJson(String name, Bundle params) throws JSONException {
        JSONObject analyticsJson = new JSONObject();
        JSONObject paramsJson = new JSONObject();
        Iterator<String> iter = params.keySet().iterator();

        while (iter.hasNext()) {
            String key = iter.next();
            paramsJson.put(key, params.get(key));
        }

        analyticsJson.put("name", name);
        analyticsJson.put("parameters", paramsJson);

        return analyticsJson.toString();
    }

    /**
     * Copies every entry into the kind-8 HashMap held in target. Null values are kept as null
     * keys' values, allowed scalar and boxed-array types are stored as they are, and the six
     * listed primitive array types are converted to boxed arrays. An unsupported type throws
     * IllegalArgumentException, and the entries copied before it stay in the map.
     */
    public void copyBoxedValues(HashMap values) {
        Set entries = values.entrySet();
        Iterator iterator = entries.iterator();

        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            String key = (String) entry.getKey();
            Object value = entry.getValue();
            HashMap intermediate = (HashMap) this.target;
            if (value == null) {
                intermediate.put(key, null);
                continue;
            }

            Class type = value.getClass();
            // Exact class comparisons, so only these fourteen types pass straight through; a
            // subclass or any other class goes to the branches below.
            if (type != Boolean.class && type != Byte.class && type != Integer.class && type != Long.class && type != Float.class && type != Double.class && type != String.class && type != Boolean[].class && type != Byte[].class && type != Integer[].class && type != Long[].class && type != Float[].class && type != Double[].class && type != String[].class) {
                // i starts at 0 and serves only the one branch that runs, because each branch ends
                // the entry with continue or by storing the value.
                int i = 0;
                int length;
                if (type == boolean[].class) {
                    boolean[] booleans = (boolean[]) value;
                    String tag = DataValues.TAG;
                    Boolean[] boxedBooleans = new Boolean[booleans.length];

                    // Autoboxing fills the new array element by element, so {true, false} becomes
                    // Boolean[]{TRUE, FALSE} of the same length.
                    for (length = booleans.length; i < length; ++i) {
                        boxedBooleans[i] = booleans[i];
                    }

                    intermediate.put(key, boxedBooleans);
                    continue;
                }

                if (type == byte[].class) {
                    byte[] bytes = (byte[]) value;
                    String tag = DataValues.TAG;
                    Byte[] boxedBytes = new Byte[bytes.length];

                    for (length = bytes.length; i < length; ++i) {
                        boxedBytes[i] = bytes[i];
                    }

                    intermediate.put(key, boxedBytes);
                    continue;
                }

                if (type == int[].class) {
                    int[] ints = (int[]) value;
                    String tag = DataValues.TAG;
                    Integer[] boxedInts = new Integer[ints.length];

                    for (length = ints.length; i < length; ++i) {
                        boxedInts[i] = ints[i];
                    }

                    intermediate.put(key, boxedInts);
                    continue;
                }

                if (type == long[].class) {
                    long[] longs = (long[]) value;
                    String tag = DataValues.TAG;
                    Long[] boxedLongs = new Long[longs.length];

                    for (length = longs.length; i < length; ++i) {
                        boxedLongs[i] = longs[i];
                    }

                    intermediate.put(key, boxedLongs);
                    continue;
                }

                if (type == float[].class) {
                    float[] floats = (float[]) value;
                    String tag = DataValues.TAG;
                    Float[] boxedFloats = new Float[floats.length];

                    for (length = floats.length; i < length; ++i) {
                        boxedFloats[i] = floats[i];
                    }

                    intermediate.put(key, boxedFloats);
                    continue;
                }

                if (type == double[].class) {
                    double[] doubles = (double[]) value;
                    String tag = DataValues.TAG;
                    Double[] boxedDoubles = new Double[doubles.length];

                    for (length = doubles.length; i < length; ++i) {
                        boxedDoubles[i] = doubles[i];
                    }

                    intermediate.put(key, boxedDoubles);
                } else {
                    // Types not handled above, such as char[], short[] or nested maps, end up
                    // here, and the message names both the key and its class.
                    StringBuilder message = new StringBuilder();
                    message.append("Key ");
                    message.append(key);
                    message.append(" has invalid type ");
                    message.append(type);
                    throw new IllegalArgumentException(message.toString());
                }
            } else {
                intermediate.put(key, value);
            }
        }
    }

    /**
     * Returns the parsed JSON from the kind-6 settings file, or null when the file does not exist,
     * cannot be read or does not hold a valid JSON object. Failures are logged, never thrown, and
     * the finally block runs closeQuietly on both the success and failure paths.
     */
    public JSONObject readCachedSettings() {
        FileInputStream fileInputStream = null;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(TAG, "Checking for cached settings...", null);
        }
        try {
            File file = (File) this.target;
            if (!file.exists()) {
                if (Log.isLoggable(TAG, Log.VERBOSE)) {
                    Log.v(TAG, "Settings file does not exist.", null);
                }
                return null;
            }
            fileInputStream = new FileInputStream(file);
            String jsonStr = ChannelFlowUtils.readToString(fileInputStream);
            return new JSONObject(jsonStr);
        } catch (Exception e) {
            Log.e(TAG, "Failed to fetch cached settings", e);
            return null;
        } finally {
            ChannelFlowUtils.closeQuietly(fileInputStream, "Error while closing settings cache file.");
        }
    }

    /**
     * Walks consecutive ID3 tags from the current peek position, using the kind-23 ten-byte cursor
     * in target as scratch for each tag header. The loop stops at end of input or at the first 10
     * bytes that do not start a tag. Tags are decoded while metadata is still null, so a tag that
     * fails validation lets the next one be tried, and once one yields metadata the later tags are
     * only skipped.
     */
    public TagMetadata parseId3Tag(PeekableInput input, final FrameFilter frameFilter) {
        TagMetadata metadata = null;
        int peekedBytes = 0;
        while (true) {
            ByteCursor scratch;
            int frameHeaderSize;
            try {
                // peekFully may throw EOFException without declaring it
                if (false) {
                    throw (EOFException) null;
                }
                scratch = (ByteCursor) this.target;
                // Reset on every pass, because a version-2 tag lowers it to 6 further down.
                frameHeaderSize = 10;
                input.peekFully(scratch.data, 0, 10);
            } catch (EOFException e) {
                break;
            }
            // The header bytes are read again from the start of the scratch array each time.
            scratch.setPosition(0);
            // 4801587 is "ID3" read as a 24-bit integer
            if (scratch.readUnsignedInt24() != 4801587) {
                break;
            }
            // Skips the three bytes between the identifier and the size field: two version bytes
            // and the flags byte.
            scratch.skipBytes(3);
            int tagSize = scratch.readSynchSafeInt();
            // The size field excludes the 10-byte header, so a size of 257 gives tagLength 267.
            int tagLength = tagSize + 10;
            if (metadata == null) {
                // The 10 header bytes are copied from scratch, then peekFully continues where the
                // header peek stopped to fetch the body after them.
                byte[] tagData = new byte[tagLength];
                System.arraycopy(scratch.data, 0, tagData, 0, 10);
                input.peekFully(tagData, 10, tagSize);
                ArrayList frames = new ArrayList<>();
                ByteCursor tag = new ByteCursor(tagLength, tagData);
                // Stays true unless the frames validate against the tag's own version, and it is
                // passed on to decodeFrame.
                boolean usedFallbackValidation = true;
                TagHeader header;
                readHeader:
                {
                    // The labelled block yields a header or null, and every break leaves the tag
                    // undecoded.
                    if (tag.bytesLeft() < 10) {
                        LogUtil.warn("Id3Decoder", "Data too short to be an ID3 tag");
                        header = null;
                        break readHeader;
                    }
                    // The full copy is checked again here, since it is read through a fresh
                    // cursor.
                    int id = tag.readUnsignedInt24();
                    if (id != 4801587) {
                        LogUtil.warn("Id3Decoder",
                                "Unexpected first three bytes of ID3 tag header: 0x"
                                        .concat(String.format("%06X", Integer.valueOf(id))));
                        header = null;
                        break readHeader;
                    }
                    int majorVersion = tag.readUnsignedByte();
                    tag.skipBytes(1);
                    int flags = tag.readUnsignedByte();
                    // Starts as the declared body size and is reduced below by the extended header
                    // and footer.
                    int framesSize = tag.readSynchSafeInt();
                    if (majorVersion == 2) {
                        if ((flags & 0x40) != 0) {
                            LogUtil.warn("Id3Decoder",
                                    "Skipped ID3 tag with majorVersion=2 and undefined compression scheme");
                            header = null;
                            break readHeader;
                        }
                    } else if (majorVersion == 3) {
                        // Version 3 stores the extended header size as a plain int that excludes
                        // its own 4 bytes. A size of 6 skips 6 bytes and lowers framesSize by 10.
                        if ((flags & 0x40) != 0) {
                            int extendedHeaderSize = tag.readInt();
                            tag.skipBytes(extendedHeaderSize);
                            framesSize -= extendedHeaderSize + 4;
                        }
                    } else if (majorVersion == 4) {
                        // Version 4 uses a synch-safe size that includes the 4 bytes just read. A
                        // size of 12 skips 8 more bytes and lowers framesSize by 12.
                        if ((flags & 0x40) != 0) {
                            int extendedHeaderSize = tag.readSynchSafeInt();
                            tag.skipBytes(extendedHeaderSize - 4);
                            framesSize -= extendedHeaderSize;
                        }
                        // Flag 0x10 marks a 10-byte footer, which is removed from the frame area.
                        if ((flags & 0x10) != 0) {
                            framesSize -= 10;
                        }
                    } else {
                        LogFormat.warnWithNumber(majorVersion, "Skipped ID3 tag with unsupported majorVersion=", "Id3Decoder");
                        header = null;
                        break readHeader;
                    }
                    // The unsynchronization flag is honoured here only for versions 2 and 3.
                    boolean unsynchronized = majorVersion < 4 && (flags & 0x80) != 0;
                    header = new TagHeader(majorVersion, framesSize, unsynchronized);
                }

                if (header != null) {
                    int majorVersion = header.majorVersion;
                    int framesStart = tag.position;
                    if (majorVersion == 2) {
                        // Version-2 frame headers are 6 bytes, which changes both validation and
                        // the loop bound below.
                        frameHeaderSize = 6;
                    }
                    int framesSize = header.framesSize;
                    if (header.unsynchronized) {
                        // framesSize is replaced by the value removeUnsynchronization returns for
                        // this tag's data.
                        framesSize = TagFrames.removeUnsynchronization(framesSize, tag);
                    }
                    // The limit keeps frame validation and decoding inside the frame area, away
                    // from the footer and any bytes past it.
                    tag.setLimit(framesStart + framesSize);
                    boolean valid = true;
                    // The tag is first validated against its own version. Only a version-4 tag
                    // gets a second try with the last argument true, and if that passes
                    // usedFallbackValidation stays true; any other failure rejects the whole tag.
                    if (TagFrames.validateFrames(tag, majorVersion, frameHeaderSize, false)) {
                        usedFallbackValidation = false;
                    } else if (majorVersion != 4 || !TagFrames.validateFrames(tag, 4, frameHeaderSize, true)) {
                        LogFormat.warnWithNumber(majorVersion, "Failed to validate ID3 tag with majorVersion=", "Id3Decoder");
                        valid = false;
                    }
                    if (valid) {
                        // Decoding goes on while a whole frame header still fits, and frames for
                        // which decodeFrame returns null are left out.
                        while (tag.bytesLeft() >= frameHeaderSize) {
                            TagFrame frame = TagFrames.decodeFrame(majorVersion, tag, usedFallbackValidation, frameFilter);
                            if (frame != null) {
                                frames.add(frame);
                            }
                        }
                        metadata = new TagMetadata(frames);
                    } else {
                        metadata = null;
                    }
                } else {
                    metadata = null;
                }
            } else {
                // Only the header was peeked for a later tag, so the peek position jumps over its
                // body.
                input.advancePeekPosition(tagSize);
            }
            // Adds each tag's full length, header included, whether it was decoded or skipped.
            peekedBytes += tagLength;
        }

        // Resetting and then advancing drops the last 10 bytes peeked that were not a tag. Two
        // tags of 267 and 1034 bytes leave the peek position at 1301.
        input.resetPeekPosition();
        input.advancePeekPosition(peekedBytes);
        return metadata;
    }

    /**
     * Kind 22 forwards to its delegate. Any other kind treats target as a CacheServiceClient,
     * clears its service under the lock and wakes every thread waiting on that lock.
     */
    @Override
    public void onDisconnect(int i) {
        switch (this.kind) {
            case 22:
                ConnectionDelegate delegate = (ConnectionDelegate) this.target;
                delegate.onDisconnect(i);
                break;
            default:
                CacheServiceClient client = (CacheServiceClient) this.target;
                synchronized (client.lock) {
                    client.service = null;

                    client.lock.notifyAll();
                }
                break;
        }
    }

    /**
     * Kind 22 forwards to its delegate. Otherwise the service is taken from the client's
     * connection, and the service is left unchanged if there is no connection. On
     * DeadObjectException the error is logged and the connection released, and in every case the
     * lock's waiters are woken afterwards.
     */
    @Override
    public void onConnected() {
        switch (this.kind) {
            case 22:
                ConnectionDelegate delegate = (ConnectionDelegate) this.target;
                delegate.onConnected();
                break;
            default:
                CacheServiceClient client = (CacheServiceClient) this.target;
                synchronized (client.lock) {
                    try {
                        ServiceConnectionBase connection = (CacheServiceConnection) client.connection;
                        if (connection != null) {
                            client.service = (CacheService) connection.getService();
                        }
                    } catch (DeadObjectException e) {
                        CommonUtil.logError("Unable to obtain a cache service instance.", e);
                        CacheServiceClient.releaseConnection((CacheServiceClient) this.target);
                    }

                    ((CacheServiceClient) this.target).lock.notifyAll();
                }
                break;
        }
    }

    /**
     * Reads two bytes high byte first, so 0x12 then 0x34 gives 0x1234 (4660). At end of stream
     * both reads return -1, and the masks turn that into 65535 rather than -1.
     */
    @Override
    public int readShort() throws IOException {
        InputStream stream = (InputStream) this.target;
        return ((stream.read() << 8) & 65280) | (stream.read() & 255);
    }

    /**
     * Launches ShowToastTask in the activity's lifecycle scope, so it is cancelled when that
     * lifecycle is destroyed.
     */
    @Override
    public void launchInLifecycle() {
        MainActivity mainActivity = (MainActivity) this.target;
        CoroutineLauncher.launch(LifecycleOwnerKt.getLifecycleScope(mainActivity), null, new ShowToastTask(mainActivity, null), 3);
    }

    /**
     * Returns true only when it has started an animated close of an open drawer that is not locked
     * open; otherwise nothing changes and it returns false.
     */
    @Override
    public boolean closeDrawer(View view) {
        DrawerLayout drawerLayout = (DrawerLayout) this.target;
        // 2 means the drawer is locked open
        if (drawerLayout.isDrawerOpen(view) && drawerLayout.getDrawerLockMode(view) != 2) {
            drawerLayout.closeDrawer(view, true);
            return true;
        }

        return false;
    }

    /**
     * Handles the saved-audio action mode menu. Select-all toggles between clearing the selection
     * and selecting every item, based on activity.allSelected. Share-all shares a non-empty
     * selection, and delete-all asks for confirmation with the selection count before DeleteTask
     * runs. Every path returns true, including unknown or null items.
     */
    @Override
    public boolean onActionItemClicked(ActionModeHandle mode, MenuItem item) {
        SavedAudioActivity activity = (SavedAudioActivity) this.target;
        Integer id = (item != null) ? item.getItemId() : null;
        if (id == null || id != R.id.actionSelectAll) {
            if (id == null || id != R.id.actionShareAll) {
                if (id != null && id == R.id.actionDeleteAll) {
                    BaseMultiSelectionAdapter adapter = activity.savedAudioAdapter;
                    if (adapter != null) {
                        ArrayList selectedItems = adapter.selectedItems;
                        if (!selectedItems.isEmpty()) {
                            int code = AppConstants.CODE;
                            AudioActions.confirmDelete(activity, selectedItems.size(),
                                    new DeleteTask(activity, selectedItems));
                        }
                    }
                }
            } else {
                BaseMultiSelectionAdapter adapter = activity.savedAudioAdapter;
                if (adapter != null) {
                    ArrayList selected = adapter.selectedItems;
                    if (!selected.isEmpty()) {
                        AudioActions.shareAll(activity, selected);
                        return true;
                    }
                }
            }
        } else {
            SavedAudioAdapter adapter = activity.savedAudioAdapter;
            if (adapter != null) {
                boolean allSelected = activity.allSelected;
                if (allSelected) {
                    adapter.selectedItems.clear();
                    adapter.notifyDataSetChanged();
                    adapter.updateSelectionUi();
                } else {
                    adapter.selectAll();
                }
            }
        }

        return true;
    }

    /**
     * Kind 20: feeds b and then the Long's 8 bytes in the buffer's big-endian order into the
     * digest, so 1L adds seven zero bytes and then 0x01. Locking the shared buffer and rewinding
     * it to position 0 lets each call reuse it; otherwise the second putLong would overflow.
     */
    @Override
    public void updateDigest(byte[] b, Object value, MessageDigest messageDigest) {
        Long l = (Long) value;
        messageDigest.update(b);
        synchronized ((ByteBuffer) target) {
            ((Buffer) (ByteBuffer) target).position(0);
            messageDigest.update(((ByteBuffer) target).putLong(l).array());
        }
    }

    @Override
    public void onRequestPermissionsResult(Object o) {
        // The map pairs each permission with a Boolean grant. True becomes 0, the granted value,
        // and false becomes PERMISSION_DENIED.
        Map map = (Map) o;
        FragmentRegistry fragmentRegistry = (FragmentRegistry) this.target;
        String[] permissions = (String[]) map.keySet().toArray(new String[0]);
        ArrayList results = new ArrayList(map.values());
        int[] grantResults = new int[results.size()];
        for (int i = 0; i < results.size(); i++) {
            grantResults[i] =
                    ((Boolean) results.get(i)).booleanValue()
                            ? 0
                            : PackageManager.PERMISSION_DENIED;
        }

        // Pending requests are answered from the front of the queue. If none is pending, or its
        // fragment can no longer be found by its who value, the result is logged and dropped.
        PermissionRequest request = (PermissionRequest) fragmentRegistry.pendingPermissionRequests.pollFirst();
        if (request == null) {
            Log.w(
                    "FragmentManager",
                    "No permissions were requested for " + this);
            return;
        }
        String who = request.fragmentWho;
        Fragment fragment = (Fragment) fragmentRegistry.fragmentStore.findByWho(who);
        if (fragment == null) {
            Log.w(
                    "FragmentManager",
                    "Permission request result delivered for unknown Fragment " + who);
            return;
        }
        fragment.onRequestPermissionsResult(request.requestCode, permissions, grantResults);
    }

    /**
     * The switch has only a default branch, so kind is ignored. It returns true after passing the
     * item to the adapter's menu handler, or false when no item menu context is set.
     */
    @Override
    public boolean onMenuItemSelected(MenuModel menu, MenuItem item) {
        switch (this.kind) {
            default:
                ItemMenuContext menuContext = (ItemMenuContext) ((ItemMenuOwner) this.target).menuContext;
                if (menuContext != null) {
                    SavedAudioAdapter.onItemMenuClick((SavedAudioAdapter) menuContext.adapter, (SavedAudio) menuContext.item, item);
                    return true;
                }
                return false;
        }
    }

    @Override
    public void setEventReceiver(AnalyticsBreadcrumbReceiver receiver) {
        // From here on target is the receiver that logAnalyticsEvent reads.
        this.target = (Object) receiver;
        if (Log.isLoggable(TAG, Log.DEBUG)) {
            Log.d(
                    TAG, "Registered Firebase Analytics event receiver for breadcrumbs", null);
        }
    }

    /**
     * Does nothing for this holder.
     */
    @Override
    public void onStateEvent(int i) {
    }

    /**
     * Does nothing for this holder.
     */
    @Override
    public void onIntEvent(int i) {
    }

    /**
     * Leaving the action mode clears the activity's reference to it, turns off multi-select,
     * empties the selection and redraws the list.
     */
    @Override
    public void onDestroyActionMode(ActionModeHandle mode) {
        SavedAudioActivity activity = (SavedAudioActivity) this.target;
        activity.actionMode = null;

        SavedAudioAdapter savedAudioAdapter = activity.savedAudioAdapter;
        if (savedAudioAdapter != null) {
            savedAudioAdapter.multiSelectMode = false;
            savedAudioAdapter.selectedItems.clear();
            savedAudioAdapter.notifyDataSetChanged();
            savedAudioAdapter.updateSelectionUi();
        }
    }

    /**
     * Entering the action mode stores the mode, inflates the edit menu, stops any playback, clears
     * the playing item and redraws the list in multi-select mode.
     */
    @Override
    public boolean onCreateActionMode(ActionModeHandle mode, Menu menu) {
        SavedAudioActivity activity = (SavedAudioActivity) this.target;
        activity.actionMode = mode;

        activity.getMenuInflater().inflate(R.menu.cab_saved_audio_edit_mode, menu);
        SavedAudioAdapter savedAudioAdapter = activity.savedAudioAdapter;
        if (savedAudioAdapter != null) {
            savedAudioAdapter.stopPlayback();
            savedAudioAdapter.playingItem = null;
            savedAudioAdapter.multiSelectMode = true;
            savedAudioAdapter.notifyDataSetChanged();
            savedAudioAdapter.updateSelectionUi();
        }
        return true;
    }

    /**
     * Leaves the menu as onCreateActionMode built it.
     */
    @Override
    public boolean onPrepareActionMode(ActionModeHandle mode, Menu menu) {
        return true;
    }

    /**
     * Does nothing for this holder.
     */
    @Override
    public void onFloatEvent(int i, float f) {
    }

    /**
     * Without a registered receiver the event is dropped. Otherwise the event JSON gets the "$A$:"
     * prefix and a timestamp in milliseconds since core.startTime, and the entry is queued on the
     * common worker. An event 5000 ms after start becomes LogEntryTask(core, 5000, "$A$:{...}",
     * 0), and serialization errors are only logged.
     */
    @Override
    public void logAnalyticsEvent(String s, Bundle bundle) {
        AnalyticsBreadcrumbReceiver receiver = (AnalyticsBreadcrumbReceiver) this.target;
        if (receiver != null) {
            try {
                String bundleToJson = bundleToJson(s, bundle);
                bundleToJson = "$A$:" + bundleToJson;
                ReportingCore core = receiver.core;
                long currentTimeMillis =
                        System.currentTimeMillis() - core.startTime;
                ((TaskWorker) core.workers.commonWorker)
                        .submit(new LogEntryTask(core, currentTimeMillis, bundleToJson, 0));
            } catch (JSONException unused) {
                Log.w(
                        TAG,
                        "Unable to serialize Firebase Analytics event to breadcrumb.",
                        null);
            }
        }
    }

    @Override
    public int readByte() throws IOException {
        // Returns -1 at end of stream, as InputStream.read does.
        return ((InputStream) this.target).read();
    }

    /**
     * Skips up to 4 bytes and returns how many were passed. When skip makes no progress, one byte
     * is read to tell end of stream apart from a stalled skip. With one byte left, skip returns 1
     * and the next read returns -1, so the result is 1.
     */
    @Override
    public long skipInt() throws IOException {
        int bufferSize = 4;
        long n = bufferSize;
        InputStream stream = (InputStream) this.target;
        while (n > 0) {
            long skip = stream.skip(n);
            if (skip > 0) {
                n -= skip;
            } else if (stream.read() == -1) {
                break;
            } else {
                n--;
            }
        }
        return bufferSize - n;
    }

}
