/*
 * Sets up process-wide state when the application starts. While the base context is attached, it
 * installs secondary dex support if the VM lacks it. In onCreate it publishes itself as the static
 * instance and configures LiveEventBus. It then opens the package-named database, builds the
 * SavedAudio DAO and hands it to SavedAudioQueries. Finally it picks the temporary and saved audio
 * directories and registers a logging tree. The companion fields are lateinit, so reading them
 * before onCreate runs throws.
 */
package voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice

import android.content.Context
import android.content.pm.ApplicationInfo
import android.os.Environment
import android.util.Log
import com.jeremyliao.liveeventbus.LiveEventBus
import java.io.File
import java.util.HashMap
import unnamed.AdapterRunnable
import org.greenrobot.greendao.database.StandardDatabase
import unnamed.AppDatabaseHelper
import unnamed.BaseApplication
import unnamed.LogRegistry
import unnamed.LogTree
import org.greenrobot.greendao.identityscope.IdentityScopeLong
import unnamed.MultiDexInstaller
import org.greenrobot.greendao.identityscope.IdentityScopeObject
import org.greenrobot.greendao.internal.DaoConfig
import unnamed.SavedAudio
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioDao
import voicechanger.voiceeffects.voiceeditor.accentchanger.voicewarp.changevoice.db.SavedAudioQueries

class App : BaseApplication() {

    companion object {
        lateinit var instance: App
        lateinit var tempRecordDir: String
        lateinit var savedAudioDir: String
    }

    override fun attachBaseContext(base: Context?) {
        super.attachBaseContext(base)
        Log.i("MultiDex", "Installing application")
        // On a VM with native multidex the method returns here, and the patching below never runs.
        if (MultiDexInstaller.isVmMultidexCapable) {
            Log.i("MultiDex", "VM has multidex support, MultiDex support library is disabled.")
            return
        }
        try {
            // A test context can throw RuntimeException here; it becomes null so the check below
            // ends installation quietly instead of failing.
            val applicationInfo: ApplicationInfo? = try {
                getApplicationInfo()
            } catch (e: RuntimeException) {
                Log.w(
                    "MultiDex",
                    "Failure while trying to obtain ApplicationInfo from Context. Must be running in test mode. Skip patching.",
                    e
                )
                null
            }
            if (applicationInfo == null) {
                Log.i(
                    "MultiDex",
                    "No ApplicationInfo available, i.e. running on a test Context: MultiDex support library is disabled."
                )
                return
            }
            // The APK path and the app data directory are passed as files for the installer to
            // patch from.
            MultiDexInstaller.doInstallation(
                this,
                File(applicationInfo.sourceDir),
                File(applicationInfo.dataDir)
            )
        } catch (e: Exception) {
            // Any installation failure is logged and rethrown as RuntimeException, which aborts
            // application start.
            Log.e("MultiDex", "MultiDex installation failure", e)
            throw RuntimeException("MultiDex installation failed (" + e.message + ").")
        }
        Log.i("MultiDex", "install done")
    }

    override fun onCreate() {
        super.onCreate()
        // Assigned before any other setup so later code can reach the application through the
        // companion.
        instance = this

        // 1. CẤU HÌNH LIVE EVENT BUS
        LiveEventBus
            .config()
            .setContext(this)
            .lifecycleObserverAlwaysActive(true)
            .autoClear(false)

        // 2. CẤU HÌNH DATABASE
        // Khởi tạo Helper
        val dbName = "${applicationContext.packageName}.db"
        // Opens or creates the database, schema version 1, with no custom cursor factory;
        // writableDatabase throws if it cannot be opened.
        val dbHelper = AppDatabaseHelper(this, dbName, null, 1)
        val db = dbHelper.writableDatabase
        val database = StandardDatabase(db)
        val daoConfigs = HashMap<Class<*>, DaoConfig>()
        daoConfigs[SavedAudioDao::class.java] = DaoConfig(database, SavedAudioDao::class.java)
        val daos = HashMap<Class<*>, Any>()
        // Copies the config that was just stored; the map only ever holds the SavedAudioDao entry,
        // so the !! lookup cannot miss.
        val rs = DaoConfig(daoConfigs[SavedAudioDao::class.java]!!)

        // The identity cache follows the key type: numeric keys use a long-keyed scope, anything
        // else a String-keyed one.
        rs.identityScope = if (rs.keyIsNumeric) {
            IdentityScopeLong<SavedAudio>()
        } else {
            IdentityScopeObject<String, SavedAudio>()
        }

        val dao = SavedAudioDao(rs)
        daos[SavedAudio::class.java] = dao
        // SavedAudioQueries reads the DAO from this static, so it is only usable after onCreate.
        SavedAudioQueries.savedAudioDao = dao
        // Thư mục tạm cho file ghi âm
        tempRecordDir = filesDir.absolutePath + "/temp_record_files"

        // With external storage mounted, files go to the public Music folder under
        // SuperVoiceChanger; otherwise they fall back to saved_audio_files in private storage.
        savedAudioDir = if (Environment.getExternalStorageState() == Environment.MEDIA_MOUNTED) {
            Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_MUSIC).absolutePath +
                "/SuperVoiceChanger"
        } else {
            filesDir.absolutePath + "/saved_audio_files"
        }

        // 4. CẤU HÌNH LOGGING
        val tree = LogTree(0)
        if (tree === LogRegistry.root) {
            throw IllegalArgumentException("Cannot plant Timber into itself.")
        }
        val trees = LogRegistry.trees
        // The tree is added and the array snapshot rebuilt under one lock, so readers of treeArray
        // never see a half-updated list.
        synchronized(trees) {
            trees.add(tree)
            LogRegistry.treeArray = trees.toTypedArray()
        }
    }

}
