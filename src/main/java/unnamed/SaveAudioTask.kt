/*
 * Renders the editor's current audio with its chosen effects into a new PCM file on a background
 * thread, then records the result. onPreExecute shows the loading UI. doInBackground decodes the
 * input through a BASS tempo stream, attaches each effect that is set, and drains the stream into
 * an encoder, returning a SavedAudio or null. onPostExecute hides the loading UI and either stores
 * and announces the new file or finishes the activity. The activity field must be assigned before
 * execute, because onPreExecute reads it at once; outputFile is written in the background and read
 * again in onPostExecute.
 */
package unnamed

import android.content.Intent
import android.net.Uri
import android.os.AsyncTask
import android.text.TextUtils
import android.view.View
import android.widget.Toast
import com.jeremyliao.liveeventbus.LiveEventBus
import com.un4seen.bass.BASS
import com.un4seen.bass.BASS_FX
import com.un4seen.bass.BASSenc
import java.io.File
import java.nio.ByteBuffer
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.EditResultActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.R
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.VoiceEditorActivity
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.data.Prefs
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries

class SaveAudioTask : AsyncTask<File?, Any?, SavedAudio?>() {
        lateinit var activity: VoiceEditorActivity
        /**
         * Set in doInBackground from the first argument and used by onPostExecute for the media
         * scan broadcast.
         */
        var outputFile: File? = null

        override fun onPreExecute() {
            super.onPreExecute()
            activity.binding.apply {
                progressBar?.visibility = View.VISIBLE
                loadingLayout?.visibility = View.VISIBLE
            }
        }

        override fun doInBackground(vararg fileArr: File?): SavedAudio? {
            // Only the first file argument is used, and a call with no arguments returns null.
            if (fileArr.isNotEmpty()) {
                outputFile = fileArr[0]
                // Any existing file at the target path is removed before encoding, and the result
                // of delete is not checked.
                outputFile?.delete()

                val parentFile = outputFile?.parentFile
                // Goes on when there is no parent, the parent already exists, or mkdirs creates
                // it; otherwise control falls to the final return null.
                if (parentFile == null || parentFile.exists() || parentFile.mkdirs()) {
                    val effectData = activity.effectItem
                    val inputPath = activity.audioPath
                    // A null outputFile gives an empty path, which the check below turns into a
                    // null result.
                    val outputPath = outputFile?.absolutePath ?: ""
                    if (!TextUtils.isEmpty(inputPath) && !TextUtils.isEmpty(outputPath)) {
                        var bytes = 0
                        // Opened as a decode-only stream, so it produces data only when read
                        // through BASS_ChannelGetData.
                        val sourceStream = BASS.BASS_StreamCreateFile(inputPath, 0, 0, BASS.BASS_STREAM_DECODE)
                        if (sourceStream == 0) {
                            BASS.BASS_StreamFree(sourceStream)
                            return null
                        }

                        // With BASS_FX_FREESOURCE the tempo stream frees the source when it is
                        // freed itself, so only tempoStream is freed later.
                        val tempoStream: Int = BASS_FX.BASS_FX_TempoCreate(sourceStream, BASS.BASS_STREAM_DECODE or BASS_FX.BASS_FX_FREESOURCE)
                        // The length in bytes is converted to seconds and then to milliseconds, so
                        // 2.5 s gives 2500. It is measured before the tempo attribute is set.
                        val duration = (BASS.BASS_ChannelBytes2Seconds(tempoStream, BASS.BASS_ChannelGetLength(tempoStream, BASS.BASS_POS_BYTE)) * 1000.0).toLong()

                        BASS.BASS_ChannelSetAttribute(tempoStream, BASS_FX.BASS_ATTRIB_TEMPO, effectData.tempo)
                        BASS.BASS_ChannelSetAttribute(tempoStream, BASS_FX.BASS_ATTRIB_TEMPO_PITCH, effectData.pitch)
                        BASS.BASS_ChannelSetAttribute(tempoStream, BASS.BASS_ATTRIB_PAN, effectData.pan)
                        // Each effect below is attached only when its value in effectData is set,
                        // so an item with none set gets only tempo, pitch and pan.
                        if (0.0f != effectData.rotateRate) {
                            val tempoFX = BASS.BASS_ChannelSetFX(tempoStream, 65536, 0)
                            BASS.BASS_FXSetParameters(tempoFX, BASS_FX.BASS_BFX_ROTATE().apply { fRate = effectData.rotateRate; lChannel = -1 })
                        }
                        if (null != effectData.autoWah) {
                            val chorusFX = BASS.BASS_ChannelSetFX(tempoStream, 65545, 0)
                            BASS.BASS_FXSetParameters(chorusFX, effectData.autoWah)
                        }
                        if (null != effectData.chorus) {
                            val flangerFX = BASS.BASS_ChannelSetFX(tempoStream, 65549, 0)
                            BASS.BASS_FXSetParameters(flangerFX, effectData.chorus)
                        }
                        if (null != effectData.freeverb) {
                            val distortionFX = BASS.BASS_ChannelSetFX(tempoStream, 65558, 0)
                            BASS.BASS_FXSetParameters(distortionFX, effectData.freeverb)
                        }
                        if (null != effectData.echo) {
                            BASS.BASS_FXSetParameters(BASS.BASS_ChannelSetFX(tempoStream, 65546, 0), effectData.echo)
                        }
                        if (null != effectData.dx8Chorus) {
                            val echoFX = BASS.BASS_ChannelSetFX(tempoStream, 0, 0)
                            BASS.BASS_FXSetParameters(echoFX, effectData.dx8Chorus)
                        }
                        if (null != effectData.distortion) {
                            val gargleFX = BASS.BASS_ChannelSetFX(tempoStream, 2, 0)
                            BASS.BASS_FXSetParameters(gargleFX, effectData.distortion)
                        }
                        if (null != effectData.flanger) {
                            val compressorFX = BASS.BASS_ChannelSetFX(tempoStream, 4, 0)
                            BASS.BASS_FXSetParameters(compressorFX, effectData.flanger)
                        }
                        if (null != effectData.paramEq) {
                            val reverbFX = BASS.BASS_ChannelSetFX(tempoStream, 7, 0)
                            BASS.BASS_FXSetParameters(reverbFX, effectData.paramEq)
                        }
                        if (null != effectData.reverb) {
                            val volumeFX = BASS.BASS_ChannelSetFX(tempoStream, 8, 0)
                            BASS.BASS_FXSetParameters(volumeFX, effectData.reverb)
                        }

                        // The encoder writes PCM to outputPath as data is read from tempoStream,
                        // and with BASS_ENCODE_AUTOFREE it is released together with the channel.
                        val encoder = BASSenc.BASS_Encode_Start(tempoStream, outputPath, BASSenc.BASS_ENCODE_PCM or BASSenc.BASS_ENCODE_AUTOFREE, null, 0)
                        if (0 != encoder) {
                            try {
                                val buf = ByteBuffer.allocateDirect(20 * 1000)
                                // Reads 20,000-byte chunks until BASS_ChannelGetData returns -1.
                                // The chunks themselves are discarded, because the reading is what
                                // feeds the encoder.
                                while (-1 != bytes) {
                                    bytes = BASS.BASS_ChannelGetData(tempoStream, buf, buf.capacity())
                                }
                            } catch (e: Exception) {
                                e.printStackTrace()
                            }
                        }
                        // Runs on both the encoded and the failed-encoder paths before the encoder
                        // result is checked.
                        BASS.BASS_StreamFree(tempoStream)
                        // Without an encoder no file was written, so the save failed.
                        if (0 == encoder) {
                            return null
                        }

                        try {
                            val savedAudio = SavedAudio()
                            savedAudio.path = outputPath
                            // The name is the text between the last '/' and the last '.', so
                            // "/x/clip.wav" gives "clip"; without a '.', the whole file name is
                            // the name.
                            val name = File(outputPath).nameWithoutExtension
                            savedAudio.name = name
                            // The save time in epoch milliseconds.
                            savedAudio.savedDate = System.currentTimeMillis()
                            savedAudio.duration = duration
                            // The effect's tag records which voice effect produced the file.
                            savedAudio.voiceEffectId = effectData.tag
                            return savedAudio
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                }
            }
            return null
        }

        override fun onPostExecute(savedAudio: SavedAudio?) {
            super.onPostExecute(savedAudio)

            // A cancelled task leaves the loading UI as it is and shows no message.
            if (isCancelled) {
                return
            }

            // Nothing below runs unless isAlive accepts the activity.
            if (isAlive(activity)) {
                Prefs.didSavedAudio.setValue(Prefs.instance, Prefs.delegates[1], true)

                activity.binding.apply {
                    progressBar.visibility = View.GONE
                    loadingLayout.visibility = View.GONE
                }

                var messageId: Int
                // On success the file is announced to the media scanner, stored through
                // SavedAudioQueries and posted on the NEW_AUDIO_FILE bus channel, and the result
                // screen opens. On failure the editor activity finishes.
                if (savedAudio != null) {
                    val outputFile = outputFile
                    activity.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.fromFile(outputFile)))
                    SavedAudioQueries.insert(savedAudio)
                    LiveEventBus.get<Any>("NEW_AUDIO_FILE").post(savedAudio)
                    activity.startActivity(Intent(activity, EditResultActivity::class.java))
                    messageId = R.string.toast_save_audio_success
                } else {
                    activity.finish()
                    messageId = R.string.toast_save_audio_failed
                }

                // A toast reports the outcome in both cases.
                Toast.makeText(activity, messageId, Toast.LENGTH_SHORT).show()
            }
        }
    }
