package com.lorlanex.android.socialcircle.post.publish;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import com.lorlanex.android.socialcircle.comment.CommentEditorActivity;
import com.lorlanex.android.socialcircle.label.SocialCircleSearchAndAddTagActivity;
import com.lorlanex.android.socialcircle.mall.MallCircleIntroduceActivity;
import com.lorlanex.android.socialcircle.post.detail.PostDetailActivity;
import com.lorlanex.android.socialcircle.post.tag.TagPostListActivity;
import com.lorlanex.android.socialcircle.search.SocialCircleSearchActivity;

import java.io.File;
import java.nio.file.Files;
import java.util.List;
import java.util.Map;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import com.lorlanex.android.tiku.utils.AppRedirecter;
import com.lorlanex.android.tiku.widgets.BannerDialog;

import start.HomeStart;
import start.TestServer;

/**
 * J13.2, J13.9, J13.1 and J13.3: the exam's circle opened from the home screen's pop-up banner, which links it
 * (/circleIntroduce); in its editor (its 发帖 entrance) 图片 opens the device's picker and the pictures picked show
 * there; a post written there with two and a topic from the # panel reaches the server with the server's copies of
 * the pictures and heads the circle's page, which shows both, as its detail does; another post's file, picked in the
 * device's file picker (the file button), is uploaded with it, and the file row of its detail opens the server's copy
 * as a PDF; a post's detail shows the writer and the text, and a comment written there with a picture, titled for the
 * post's writer, shows under the post with its picture when it is opened again; a comment on the owner's question is
 * taken, and the circle's page stays; 搜索's topic lists the post.
 */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "h2000dp")
public class PostPublishTest {

    @BeforeClass
    public static void startServer() throws Exception {
        TestServer.start();
    }

    @Test
    public void aPublishedPostIsListedOpensAndTakesAComment() throws Exception {
        HomeStart app = HomeStart.signedIn("13800000001");
        // The exam's pop-up banner links its circle (/circleIntroduce, the link's values as text); a tap on it opens it.
        assertTrue(app.await(10000, () -> app.dialog() instanceof BannerDialog));
        ViewGroup content = app.dialog().findViewById(android.R.id.content);
        ((ViewGroup) ((ViewGroup) content.getChildAt(0)).getChildAt(0)).getChildAt(0).performClick();
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        assertTrue("the circle the link names, not circle 0", app.await(5000, () -> app.find("课程详情") != null));

        // The circle's entrances above its posts: 发帖 opens the editor.
        assertTrue(app.await(5000, () -> app.find("发帖") != null));
        app.tap("发帖");
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        // 图片's pictures come from the device's picker; the one picked shows in the editor.
        app.tap("toolbar_picture");
        app.tapWhenShown("图片");
        assertTrue("the device's picker", app.await(3000, () -> !app.outside.isEmpty()
                && Intent.ACTION_GET_CONTENT.equals(app.outside.get(app.outside.size() - 1).getAction())));
        File picture = new File("steps/files/picture.png");
        app.pick(picture);
        assertTrue("the picture in the editor", app.await(3000, () -> app.top() instanceof PostPublishActivity
                && ((ViewGroup) app.find("picture_recycle_view")).getChildCount() == 1));
        // A second picture: 图片 goes straight to the picker now.
        app.tap("toolbar_picture");
        app.pick(picture);
        assertTrue("both pictures in the editor", app.await(3000, () -> app.top() instanceof PostPublishActivity
                && ((ViewGroup) app.find("picture_recycle_view")).getChildCount() == 2));
        app.type("et_content", "今天复习第一章");
        EditText editor = (EditText) app.find("et_content");
        editor.setSelection(editor.length());
        editor.append("#");
        assertTrue("the circle's topics", app.await(3000, () -> app.find("经验分享") != null));
        app.tap("经验分享");
        app.tap("确定");
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        assertFalse("the typed # gives way to the topic", editor.getText().toString().contains("##"));
        app.tap("发布");
        assertTrue("the page closes", app.await(5000, () -> !(app.top() instanceof PostPublishActivity)));
        assertTrue("published", app.await(5000, () -> published("今天复习第一章") != null));
        Map<?, ?> image = (Map<?, ?>) ((List<?>) published("今天复习第一章").get("imgList")).get(0);
        assertArrayEquals("with the server's copy of the picture", Files.readAllBytes(picture.toPath()),
                served((String) ((Map<?, ?>) image.get("origin")).get("url")));

        // A post with a file: the file button opens the device's file picker; the file picked is uploaded with it.
        app.tap("发帖");
        assertTrue(app.await(5000, () -> app.top() instanceof PostPublishActivity));
        app.tap("toolbar_file");
        Intent picker = app.outside.get(app.outside.size() - 1);
        assertEquals("the file picker", Intent.ACTION_GET_CONTENT,
                ((Intent) picker.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
        File notes = new File("steps/files/notes.pdf");
        app.pick(notes);
        assertTrue("the file in the editor", app.await(3000, () -> app.find("notes.pdf") != null));
        app.type("et_content", "第一章笔记");
        app.tap("发布");
        assertTrue("published", app.await(5000, () -> published("第一章笔记") != null));
        Map<?, ?> file = (Map<?, ?>) ((List<?>) published("第一章笔记").get("fileList")).get(0);
        assertTrue("the server's address", String.valueOf(file.get("fileUrl")).startsWith("http"));
        assertArrayEquals("with the server's copy of the file", Files.readAllBytes(notes.toPath()),
                served((String) file.get("fileUrl")));

        // The circle again by the banner's link (the pop-up shows once a day).
        AppRedirecter.redirect(app.top(), "/circleIntroduce?circleId=101&circleName=初级会计职称", "初级会计学习圈", "首页",
                "弹窗广告", null);
        assertTrue(app.await(5000, () -> app.top() instanceof MallCircleIntroduceActivity));
        assertTrue("the circle lists the post from the server", app.await(5000, () -> app.find("今天复习第一章") != null));
        assertTrue("with both its pictures", app.await(5000, () -> picturesShown(app, "今天复习第一章", "post_picture_view") == 2));
        // The file post's file row opens the server's copy in another app.
        app.tap("第一章笔记");
        assertTrue(app.await(5000, () -> app.top() instanceof PostDetailActivity && app.find("notes.pdf") != null));
        app.tap("notes.pdf");
        Intent view = app.outside.get(app.outside.size() - 1).getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals(file.get("fileUrl"), view.getDataString());
        assertEquals("a PDF viewer takes it", "application/pdf", view.getType());
        app.top().onBackPressed();
        app.settle(500);
        app.tap("今天复习第一章");
        assertTrue(app.await(5000, () -> app.top() instanceof PostDetailActivity));
        assertTrue(app.await(5000, () -> app.find("小李") != null));
        assertTrue("the detail shows both pictures", app.await(5000, () -> picturesShown(app, "今天复习第一章", "post_picture_view") == 2));
        assertNull("no comment yet", app.find("一起加油"));

        app.tap("写评论…");
        assertTrue(app.await(5000, () -> app.top() instanceof CommentEditorActivity));
        assertNotNull("a comment on the writer's post", app.find("评论小李"));
        // 话题 opens the topic search; cancelled there, the editor is back on top.
        app.tap("toolbar_topic");
        assertTrue("the topic search", app.await(3000, () -> app.top() instanceof SocialCircleSearchAndAddTagActivity));
        app.tap("tv_cancel");
        assertTrue(app.await(3000, () -> app.top() instanceof CommentEditorActivity));
        app.type("content_edit_text", "一起加油");
        app.tap("iv_sc_pic_picker");
        app.pick(picture);
        app.tap("tv_submit");
        assertTrue("the editor closes once the server took it",
                app.await(5000, () -> app.top() instanceof PostDetailActivity));
        app.top().onBackPressed();
        app.settle(500);
        app.tap("今天复习第一章");
        assertTrue("the comment shows under the post", app.await(5000, () -> app.find("一起加油") != null));
        assertTrue("with its picture", app.await(5000, () -> picturesShown(app, "一起加油", "comment_picture_view") == 1));
        assertEquals(PostDetailActivity.class, app.top().getClass());

        // A comment on the owner's question, from its detail; the circle's page stays.
        app.top().onBackPressed();
        app.settle(500);
        app.tap("第一章的会计要素怎么记最快？");
        assertTrue(app.await(5000, () -> app.top() instanceof PostDetailActivity));
        app.tap("写评论…");
        assertTrue(app.await(5000, () -> app.top() instanceof CommentEditorActivity));
        app.type("content_edit_text", "先背口诀");
        app.tap("tv_submit");
        assertTrue(app.await(5000, () -> app.top() instanceof PostDetailActivity));
        app.top().onBackPressed();
        app.settle(500);
        assertTrue(app.top() instanceof MallCircleIntroduceActivity);

        // The topic chosen in the editor lists the post.
        app.tap("搜索");
        assertTrue(app.await(5000, () -> app.top() instanceof SocialCircleSearchActivity));
        assertTrue(app.await(5000, () -> app.find("经验分享") != null));
        app.tap("经验分享");
        assertTrue(app.await(5000, () -> app.top() instanceof TagPostListActivity));
        assertTrue("the post under its topic", app.await(5000, () -> app.find("今天复习第一章") != null));
    }

    /** The pictures shown loaded in the view of that id name of the item showing that text. */
    public static int picturesShown(HomeStart app, String text, String idName) {
        View view = app.find(text);
        int id = app.top().getResources().getIdentifier(idName, "id", app.top().getPackageName());
        while (view != null && view.findViewById(id) == null) {
            view = view.getParent() instanceof View ? (View) view.getParent() : null;
        }
        ViewGroup pictures = view == null ? null : view.findViewById(id);
        int shown = 0;
        for (int i = 0; pictures != null && pictures.isShown() && i < pictures.getChildCount(); i++) {
            shown += ((ImageView) pictures.getChildAt(i)).getDrawable() instanceof BitmapDrawable ? 1 : 0;
        }
        return shown;
    }

    /** The post with that text as the server keeps it, or null. */
    @SuppressWarnings("unchecked")
    private static Map<?, ?> published(String content) {
        try {
            java.lang.reflect.Method posts = Class.forName("stubserver.SocialApi").getDeclaredMethod("posts");
            posts.setAccessible(true);
            for (List<?> circle : ((Map<?, List<?>>) posts.invoke(null)).values()) {
                for (Object post : circle) {
                    if (String.valueOf(((Map<?, ?>) post).get("content")).contains(content)) {
                        return (Map<?, ?>) post;
                    }
                }
            }
            return null;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }

    /** What the server serves at that address. */
    private static byte[] served(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return in.readAllBytes();
        }
    }
}
