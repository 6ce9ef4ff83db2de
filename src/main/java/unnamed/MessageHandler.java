/*
 * Handler whose handleMessage behaviour is fixed by a mode given at construction, with target cast
 * to a different type for each mode. Mode 0 forwards dialog button codes to a click listener or
 * dismisses a dialog. Mode 1 turns event codes into calls on an AudioPlayer's optional listeners.
 * Any other mode performs MediaCodec input operations for an InputBufferQueue on this handler's
 * looper, storing codec failures in the queue's pending error instead of throwing.
 */
package unnamed;

import android.content.Context;
import android.content.DialogInterface;
import android.media.MediaCodec;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import java.lang.ref.Reference;
import java.lang.ref.WeakReference;
import java.util.ArrayDeque;

public final class MessageHandler
extends Handler {
    /**
     * The no-argument constructor sets mode 0 with a null target, so target must hold a
     * WeakReference to the dialog before a button message arrives.
     */
    public final int mode;
    public Object target;

    public MessageHandler() {
        super();
        this.mode = 0;
    }

    public MessageHandler(Object object, Looper looper, int n) {
        super(looper);
        this.mode = n;
        this.target = object;
    }

    @Override
    public final void handleMessage(Message message) {
        switch (this.mode) {
            case 0: {
                int what = message.what;
                // A what of -1, -2 or -3 is a DialogInterface button code and goes to the listener
                // in obj together with the referenced dialog, which is null once collected; what 1
                // dismisses the dialog in obj; any other code is ignored.
                if (what != -3 && what != -2 && what != -1) {
                    if (what == 1) {
                        ((DialogInterface)message.obj).dismiss();
                    }
                } else {
                    ((DialogInterface.OnClickListener)message.obj).onClick((DialogInterface)((WeakReference)this.target).get(), message.what);
                }
                return;
            }
            case 1: {
                AudioPlayer player = (AudioPlayer)this.target;
                Reference contextRef = AudioPlayer.contextRef;
                // Events are delivered only while AudioPlayer's static context reference holds a
                // live Context; otherwise they are logged and dropped.
                if (contextRef == null) {
                    Log.e("FmlPlayer", "WeakReference is Null!");
                } else if ((Context)contextRef.get() == null) {
                    Log.e("FmlPlayer", "Context is Null!");
                } else {
                    int what = message.what;
                    // A what of 1 goes to the stop listener, 3 to the progress listener with the
                    // player, and 5 to the completion listener; a missing listener or any other
                    // code does nothing.
                    if (what != 1) {
                        if (what != 3) {
                            if (what == 5) {
                                PlaybackCompleteListener completeListener = player.completeListener;
                                if (completeListener != null) {
                                    completeListener.onComplete();
                                }
                            }
                        } else {
                            PlaybackProgressListener progressListener = player.progressListener;
                            if (progressListener != null) {
                                progressListener.onProgress(player);
                            }
                        }
                    } else {
                        PlaybackStopListener stopListener = player.stopListener;
                        if (stopListener != null) {
                            stopListener.onStop();
                        }
                    }
                }
                return;
            }
            default: {
                InputBufferQueue queue = (InputBufferQueue)this.target;
                int what = message.what;
                QueuedInput input;
                // A what of 1 or 2 queues a QueuedInput at offset 0, plain with its size or
                // encrypted with its CryptoInfo; 3 opens the queue's signal; 4 applies a parameter
                // Bundle; any other code records an IllegalStateException whose message is the
                // code.
                if (what != 1) {
                    if (what != 2) {
                        // Stays null for code 3, code 4 and unknown codes, so only codes 1 and 2
                        // recycle an input below.
                        input = null;
                        if (what != 3) {
                            if (what != 4) {
                                PendingErrors.set(queue.pendingError, new IllegalStateException(String.valueOf(message.what)));
                            } else {
                                Bundle params = (Bundle)message.obj;
                                try {
                                    queue.codec.setParameters(params);
                                } catch (RuntimeException e) {
                                    PendingErrors.set(queue.pendingError, e);
                                }
                            }
                        } else {
                            queue.signal.open();
                        }
                    } else {
                        input = (QueuedInput)message.obj;
                        int index = input.index;
                        MediaCodec.CryptoInfo cryptoInfo = input.cryptoInfo;
                        long presentationTimeUs = input.presentationTimeUs;
                        int flags = input.flags;
                        try {
                            // CODEC_LOCK is static, so secure queuing is serialized across every
                            // InputBufferQueue.
                            synchronized (InputBufferQueue.CODEC_LOCK) {
                                queue.codec.queueSecureInputBuffer(index, 0, cryptoInfo, presentationTimeUs, flags);
                            }
                        } catch (RuntimeException e) {
                            // The exception is kept in pendingError rather than thrown, so
                            // handleMessage returns normally and the handler keeps processing
                            // messages.
                            PendingErrors.set(queue.pendingError, e);
                        }
                    }
                } else {
                    input = (QueuedInput)message.obj;
                    int index = input.index;
                    int size = input.size;
                    long presentationTimeUs = input.presentationTimeUs;
                    int flags = input.flags;
                    try {
                        queue.codec.queueInputBuffer(index, 0, size, presentationTimeUs, flags);
                    } catch (RuntimeException e) {
                        PendingErrors.set(queue.pendingError, e);
                    }
                }
                // Return the processed input parameters to the shared pool for reuse
                if (input != null) {
                    ArrayDeque pool = InputBufferQueue.PARAMS_POOL;
                    synchronized (pool) {
                        pool.add(input);
                    }
                }
                return;
            }
        }
    }
}
