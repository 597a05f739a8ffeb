/*
 * Writes and reads back through the app's storage layers with no screen. It covers the category,
 * chapter and question-box stores over the DbProxy database, the shared-preference stores, the
 * signed-in user and a lesson watch record. It runs under a plain Application, so the app's own
 * Application does not run, and each store is set up in the test itself, in the order below.
 */
package datasmoke;

import static org.junit.Assert.*;

import android.app.Application;
import org.robolectric.RuntimeEnvironment;

import com.lorlanex.android.account.entity.User;
import com.lorlanex.android.tiku.storage.CategoryManager;
import com.lorlanex.android.tiku.storage.ChapterStorage;
import com.lorlanex.android.tiku.storage.DbProxy;
import com.lorlanex.android.tiku.storage.QuestionBoxCache;
import com.lorlanex.android.tiku.storage.bean.Categories;
import com.lorlanex.android.tiku.storage.bean.Chapter;
import com.lorlanex.android.tiku.storage.bean.QuestionBox;
import com.lorlanex.android.tiku.storage.bean.SelectExamRecord;
import com.lorlanex.android.tiku.storage.dao.SelectExamRecordDao;
import com.lorlanex.android.tiku.storage.sp.SpStorage;
import com.lorlanex.android.tiku.storage.sp.SpStorage2;
import com.lorlanex.android.tiku.utils.UserHelper;
import com.velrono.data.DataManager;
import com.velrono.data.db.AppDatabase;
import com.velrono.data.db.entity.DBLessonRecord;
import com.velrono.data.db.entity.DBLessonRecordDao;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class DataSmokeTest {
    @BeforeClass
    public static void startServer() throws Exception {
        // The app reads its server setting once, as at a real start: set it before anything loads.
        start.TestServer.start();
    }

    @Test
    public void storage() {
        Application app = RuntimeEnvironment.getApplication();
        // The database proxy is built and initialised by hand, before the stores that follow read
        // and write.
        DbProxy proxy = new DbProxy(app);
        proxy.init();
        Categories c = new Categories(10L); c.name = "exam"; c.level = 2; c.parent_id = 1;
        CategoryManager.getInstance().saveCategories(Arrays.asList(c));
        assertEquals("exam", CategoryManager.getInstance().getCategoryName(10L));
        // The child lookup takes the parent id as a string plus a level: "1" and 2 match the
        // parent_id and level set above, so the one category is found.
        assertEquals(1, CategoryManager.getInstance().getChildCategories("1", 2).size());
        proxy.getSelectExamRecordDao().insertOrReplace(new SelectExamRecord(10L, 5L));
        // Newest first by create time, at most 9 records; with one insert the list holds exactly
        // one.
        List<SelectExamRecord> recs = proxy.getSelectExamRecordDao().queryBuilder().orderDesc(SelectExamRecordDao.Properties.CreateTime).limit(9).list();
        assertEquals(1, recs.size());
        Chapter ch = new Chapter(); ch.id = 3L; ch.name = "c"; ch.parentId = 0L; ch.boxIdString = "5";
        ChapterStorage.getInstance().saveChapters(Arrays.asList(ch));
        assertEquals(1, ChapterStorage.getInstance().getChapters().size());
        QuestionBox b = new QuestionBox(7L); b.second_category = 10L; b.name = "box";
        QuestionBoxCache.getInstance().setQuestionBoxes(Arrays.asList(b));
        assertEquals(1, QuestionBoxCache.getInstance().getQuestionBoxes(Arrays.asList(10L)).size());
        // The delete takes a raw where clause over _id; removing box 7 leaves the stored list
        // empty.
        QuestionBoxCache.getInstance().delete("where _id in (7)");
        assertEquals(0, QuestionBoxCache.getInstance().getQuestionBoxList().size());

        SpStorage.getInstance().setSecondCategoryId(app, "10");
        SpStorage.getInstance().setQuestionBoxes(app, 10, Arrays.asList(b));
        assertEquals(1, SpStorage.get().getQuestionBoxes(app, 10).size());
        assertEquals("0", new java.util.ArrayList<>(Arrays.asList(SpStorage.getInstance().getDefaultBoxId(app))).get(0));
        // The flag written by setPolicyAgreed is the one isPrivacyAgreed reads back.
        SpStorage2.getInstance().setPolicyAgreed(true);
        assertTrue(SpStorage2.getInstance().isPrivacyAgreed());

        User u = new User(); u.id = 42; u.passport = "tok"; u.nickName = "n";
        UserHelper.saveUser(app, u);
        assertTrue(UserHelper.isLogined());
        // The saved passport comes back as the authorization, and the int id comes back as a Long.
        assertEquals("tok", UserHelper.getAuthorization());
        assertEquals(Long.valueOf(42), UserHelper.getUserId());

        // DataManager is given the context before AppDatabase's DAO session is used for the lesson
        // record.
        DataManager.getInstance().setContext(app);
        DBLessonRecord r = new DBLessonRecord(); r.userId = 42; r.lessonType = "1"; r.watchTime = 99;
        AppDatabase.getDaoSession().getDBLessonRecordDao().insert(r);
        // The query filters on userId 42, the value the record was inserted with, so it finds that
        // one record.
        assertEquals(1, AppDatabase.getDaoSession().getDBLessonRecordDao().queryBuilder()
                .where(DBLessonRecordDao.Properties.UserId.eq(42)).list().size());
    }
}
