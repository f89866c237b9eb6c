/*
 * Robolectric tests that drive the community screens (the discover tab, article and video detail,
 * works lists and publishing) through real taps against the fake server held by the ServerRule
 * rule. Each test opens a screen with open(), clicks views, waits with await() for the
 * asynchronous replies, then checks either the intent the tap started or the rows left in store().
 * Login info and ApiClient.wxApi are static and shared between screens, so the order of calls
 * within a test matters. started() consumes started intents one at a time, so each call must
 * follow the tap that starts its screen.
 */
package com.ralmetra.xper3.ui.act.community;

import android.Manifest;
import android.app.Activity;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.PointF;
import android.graphics.RectF;
import android.net.Uri;
import android.os.Environment;
import android.provider.MediaStore;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.google.gson.JsonObject;
import com.hjq.demo.ui.activity.HomeActivity;
import com.hjq.demo.ui.activity.ImageSelectActivity;
import com.hjq.demo.ui.activity.VideoSelectActivity;
import com.ralmetra.xper3.HostRunner;
import com.ralmetra.xper3.R;
import com.ralmetra.xper3.ServerRule;
import com.ralmetra.xper3.server.Store;
import com.ralmetra.xper3.ui.act.buy.OrderTest;
import com.ralmetra.xper3.ui.act.user.FollowActivity;
import com.ralmetra.xper3.ui.act.user.LoginFastActivity;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaMetadataRetriever;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.nio.file.Files;
import java.util.Collections;

import app.misc.ApiClient;
import app.ui.fragment.FinderFragment;
import app.ui.fragment.MineFragment;
import app.ui.fragment.VlogListFragment;
import app.ui.fragment.WorksFragment;

import static android.media.MediaMetadataRetriever.METADATA_KEY_DURATION;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_HEIGHT;
import static android.media.MediaMetadataRetriever.METADATA_KEY_VIDEO_WIDTH;
import static com.ralmetra.xper3.ServerRule.await;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

@RunWith(HostRunner.class)
public class CommunityTest {

    /**
     * Gives each test its own fake server; store() reads and edits the rows that server answers
     * from, so a test can change data between taps.
     */
    @Rule
    public ServerRule server = new ServerRule();

    /**
     * Saves a session in ApiClient's static state, so every screen opened afterwards acts as
     * logged in. Tests that check the login redirect call it only after the first tap.
     */
    static void login() {
        ApiClient.saveLoginInfo("13800138000", "1", "tyn-seed-token-1", "", 0, 0);
    }

    /**
     * setup() takes the activity through create, start and resume, so its views and fragments
     * exist before the test touches them.
     */
    static <T extends Activity> T open(Class<T> screen, Intent intent) {
        return Robolectric.buildActivity(screen, intent).setup().get();
    }

    Store store() {
        return server.store();
    }

    /**
     * Logs in and grants READ_EXTERNAL_STORAGE before opening, so the media pickers it starts can
     * read the media store. The tests pass 1, 2 or 3 as return_type.
     */
    static PublishActivity publisher(int returnType) {
        login();
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE);
        return open(PublishActivity.class, new Intent().putExtra("return_type", returnType));
    }

    /** Picks the rows of the media screen and confirms. */
    static void pick(Activity select, int... rows) {
        // Rows are tapped in the given order, each once row() has bound it; confirm is tapped only
        // after all of them.
        for (int position : rows) {
            row(select.findViewById(R.id.rv_media_select_list), position).performClick();
        }
        select.findViewById(R.id.btn_media_select_confirm).performClick();
    }

    /** The rules accepted, the post goes: the screen closes and the new post waits for review. */
    JsonObject published(PublishActivity publish, String table, int id) {
        // Without the tick, the publish tap only shows the readprivacy toast, as the picture test
        // checks first.
        publish.privacyCheck.setChecked(true);
        publish.publishTv.performClick();
        // Publishing ends by finishing the activity, so the row is looked up only after that. The
        // caller passes the id the new row is expected to get, such as 7 in articles.
        await(publish::isFinishing);
        JsonObject post = store().find(table, id);
        assertEquals(text(publish.titleEt), post.get("title").getAsString());
        assertEquals(1, post.get("status").getAsInt());
        return post;
    }

    static Intent started() {
        // getNextStartedActivity returns the oldest unread started intent and removes it, so two
        // screens started by one tap need two calls. When nothing was started it returns null, and
        // the callers here then fail.
        return shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
    }

    /** A file the device's media store holds; its path. */
    static String media(Uri store, String name) throws Exception {
        // Only DISPLAY_NAME is given; the provider fills the DATA column with a file path. The
        // helper then creates that file, with the name's bytes as its content.
        ContentResolver resolver = RuntimeEnvironment.getApplication().getContentResolver();
        ContentValues values = new ContentValues();
        values.put(MediaStore.MediaColumns.DISPLAY_NAME, name);
        Uri uri = resolver.insert(store, values);
        try (Cursor row = resolver.query(uri, null, null, null, null)) {
            row.moveToFirst();
            File file = new File(row.getString(row.getColumnIndex(MediaStore.MediaColumns.DATA)));
            // The parent directory may not exist yet. Writing the name into the file lets the
            // video test recognise the uploaded bytes as "clip.mp4".
            file.getParentFile().mkdirs();
            Files.write(file.toPath(), name.getBytes());
            return file.getPath();
        }
    }

    /** The row at position, once the list shows it. */
    static View row(RecyclerView list, int position) {
        // Found twice: the first lookup only waits until the row is bound, and the second relies
        // on that wait having succeeded.
        await(() -> list.findViewHolderForAdapterPosition(position) != null);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    static String text(View view) {
        return ((TextView) view).getText().toString();
    }

    /** The share taps save the image, then hand it to WeChat's OpenSDK. */
    static void shares(Runnable taps) {
        // Clearing the client first makes the await below pass only once the share has set a new
        // one.
        ApiClient.wxApi = null;
        taps.run();
        await(() -> ApiClient.wxApi != null);
        // Exactly one file in DCIM/Camera means the shared image was saved once; this assumes the
        // directory starts empty.
        assertEquals(1, new File(Environment.getExternalStorageDirectory(), "DCIM/Camera").list().length);
    }

    @Test
    public void discoverTabListsPicturesAndVideosLikesAndOpensThem() {
        // The "home" extra 2 selects the discover tab, which sits at fragments[2].
        FinderFragment finder = (FinderFragment) open(HomeActivity.class, new Intent().putExtra("home", 2)).fragments[2];
        // Before login the add tap starts the fast-login screen; after login() the same tap starts
        // publishing with return_type 1.
        finder.addButton.performClick();
        assertEquals(LoginFastActivity.class.getName(), started().getComponent().getClassName());
        login();
        finder.addButton.performClick();
        assertEquals(1, started().getIntExtra("return_type", 0));

        RecyclerView pictures = finder.imageFragment.recyclerView;
        // The seed data holds three picture posts; the like on row 0 brings the list back with the
        // count at 6.
        await(() -> pictures.getAdapter().getItemCount() == 3);
        row(pictures, 0).findViewById(R.id.star_iv).performClick();
        // the list comes again with the like counted
        await(() -> finder.imageFragment.articles.size() == 3 && finder.imageFragment.articles.get(0).getIs_fabulous() == 1);
        assertEquals(6, finder.imageFragment.articles.get(0).getFabulous());
        row(pictures, 0).performClick();
        // The first picture row is post 3; the second video row is post 4.
        assertEquals(3, started().getIntExtra("id", 0));
        RecyclerView videos = finder.videoFragment.recyclerView;
        await(() -> videos.getAdapter().getItemCount() == 2);
        row(videos, 1).performClick();
        Intent video = started();
        assertEquals(4, video.getIntExtra("id", 0));
        // the video screen reads its id under a blank key: with the caller's "id" it closes
        assertTrue(open(VideoWorkActivity.class, video).isFinishing());
    }

    @Test
    public void aShownPictureStillOpensWhenItsPullToRefreshFails() {
        FinderFragment finder = (FinderFragment) open(HomeActivity.class, new Intent().putExtra("home", 2)).fragments[2];
        RecyclerView pictures = finder.imageFragment.recyclerView;
        await(() -> pictures.getAdapter().getItemCount() == 3);
        // The refresh runs while the server is unreachable; row 0 still opens post 3, so the
        // failed refresh keeps the list already shown.
        server.offline(() -> finder.imageFragment.refreshArticles());
        row(pictures, 0).performClick();
        assertEquals(3, started().getIntExtra("id", 0));
    }

    @Test
    public void articleShowsItsPicturesLikesFollowsItsAuthorOpensGoodsAndShares() {
        login();
        ArticleActivity article = open(ArticleActivity.class, new Intent().putExtra("id", 3).putExtra("type", 1));
        // The author's name is the sign that the article has loaded.
        await(() -> text(article.webTitleView).equals("阿木"));
        assertEquals("通勤衬衫这样配", text(article.titleView));
        // A ViewPager2's only child is its internal RecyclerView, so its rows are the banner
        // pages; row 1 is taken.
        ImageView page = (ImageView) row((RecyclerView) article.banner.getViewPager2().getChildAt(0), 1);
        // the picture, once loaded, fills its page around the page's centre
        await(() -> page.getDrawable() != null && page.getWidth() > 0);
        // Mapping the drawable's bounds through the image matrix gives the rectangle on screen.
        // Covering the whole view in both directions with its centre on the view's centre means
        // the picture is cropped around the centre.
        RectF shown = new RectF(page.getDrawable().getBounds());
        page.getImageMatrix().mapRect(shown);
        assertTrue(shown.width() >= page.getWidth() && shown.height() >= page.getHeight());
        assertEquals(new PointF(page.getWidth() / 2f, page.getHeight() / 2f), new PointF(shown.centerX(), shown.centerY()));
        page.performClick();
        Intent preview = started();
        // Both values go in one string so a single assert shows them together: two images, opened
        // at index 0.
        assertEquals("2 0", preview.getStringArrayListExtra("imageList").size() + " " + preview.getIntExtra("imageIndex", -1));
        article.fabIcon.performClick();
        await(() -> text(article.toppingCountView).equals("6"));
        article.webMenuView.performClick();
        await(() -> text(article.webMenuView).equals("已关注"));
        // Following adds a row to the follows table pointing at the author, user 500.
        assertEquals(500, store().table("follows").get(0).get("follow_user_id").getAsInt());
        article.lookGoodsLine.performClick();
        // The goods dialog's second row opens good 1.
        row(article.goodsDialog.recyclerView, 1).performClick();
        assertEquals("1", started().getStringExtra("good_id"));
        // The share dialog is found as the latest dialog after the share button opens it.
        shares(() -> {
            article.shareButton.performClick();
            ShadowDialog.getLatestDialog().findViewById(R.id.tv_share_friend).performClick();
        });
    }

    @Test
    public void aPostTakenBackUnderReviewLeavesTheArticleAsShownAndTheVideoUnshared() {
        login();
        ArticleActivity article = open(ArticleActivity.class, new Intent().putExtra("id", 3).putExtra("type", 1));
        await(() -> text(article.webTitleView).equals("阿木"));
        // Status 1 is the value a freshly published post gets while it waits for review.
        store().find("articles", 3).addProperty("status", 1);
        // the like reloads the post, which the server no longer shows: no data
        article.fabIcon.performClick();
        // The like reload leaves the activity's article null, while the title already shown stays.
        await(() -> article.article == null);
        assertEquals("通勤衬衫这样配", text(article.titleView));

        store().find("articles", 4).addProperty("status", 1);
        VideoWorkActivity video = open(VideoWorkActivity.class, new Intent().putExtra("", 4));
        // With post 4 also set to status 1, a share tap leaves articleData null.
        video.shareBtn.performClick();
        assertNull(video.articleData);
    }

    @Test
    public void videoShowsItsDetailLikesFollowsOpensGoodsAndShares() {
        login();
        // given under the blank key the screen reads (its callers put "id")
        VideoWorkActivity video = open(VideoWorkActivity.class, new Intent().putExtra("", 4));
        await(() -> text(video.authorTv).equals("阿木"));
        video.toppingIv.performClick();
        // The video's like count goes to 3, and its goods dialog's second row opens good 2.
        await(() -> text(video.toppingNumTv).equals("3"));
        video.followTv.performClick();
        await(() -> text(video.followTv).equals("已关注"));
        video.lookGoodsLayout.performClick();
        row(video.goodsDialog.recyclerView, 1).performClick();
        assertEquals("2", started().getStringExtra("good_id"));
        shares(video.shareBtn::performClick);
    }

    @Test
    public void worksOfMineOfADesignerAndOfAnotherUserOpenAndMineDelete() {
        login();
        // Making user 1 a designer before the profile loads gives tool row 2 the designer works
        // screen.
        store().find("users", 1).addProperty("designer_grade_id", 1);
        MineFragment profile = (MineFragment) open(HomeActivity.class, new Intent().putExtra("home", 4)).fragments[4];
        await(() -> profile.userInfo != null);
        // The follow row added here is the one the follow list later shows, leading to user 500's
        // works.
        store().insert("follows", new Gson().fromJson("{user_id: 1, follow_user_id: 500, createtime: 0}", JsonObject.class));
        // Intents from tool rows 2 and 5 are read right after their taps and opened later; row 0
        // opens the user's own works.
        row(profile.toolRecycler, 2).performClick();
        Intent designs = started();
        row(profile.toolRecycler, 5).performClick();
        Intent follows = started();
        row(profile.toolRecycler, 0).performClick();
        WorksActivity mine = open(WorksActivity.class, started());
        RecyclerView pictures = mine.publishedWorksFragment.recyclerView;
        // Two published pictures and one item in the second list, both loaded before any tap.
        await(() -> pictures.getAdapter().getItemCount() == 2 && mine.secondWorksFragment.listAdapter.getItemCount() == 1);
        // A row's swipe_content opens the post, and its btnDelete removes it. After article 2
        // goes, the row at position 0 is article 1.
        row(pictures, 0).findViewById(R.id.swipe_content).performClick();
        ArticleActivity article = open(ArticleActivity.class, started());
        await(() -> text(article.titleView).equals("T恤的三种穿法"));
        row(pictures, 0).findViewById(R.id.btnDelete).performClick();
        await(() -> pictures.getAdapter().getItemCount() == 1 && store().find("articles", 2) == null);
        row(pictures, 0).findViewById(R.id.swipe_content).performClick();
        assertEquals(1, started().getIntExtra("id", 0));
        row(pictures, 0).findViewById(R.id.btnDelete).performClick();
        // Deleting both rows empties the list and removes articles 1 and 2 from the store.
        await(() -> pictures.getAdapter().getItemCount() == 0 && store().find("articles", 1) == null);

        WorksActivity designer = open(WorksActivity.class, designs);
        RecyclerView works = designer.publishedWorksFragment.recyclerView;
        await(() -> works.getAdapter().getItemCount() == 2);
        // In the designer's list, row 1 is designer work 1; its goods list's first row is good 3.
        row(works, 1).findViewById(R.id.btnDelete).performClick();
        await(() -> works.getAdapter().getItemCount() == 1 && store().find("designer_works", 1) == null);
        row(designer.otherWorksFragment.goodRecycler, 0).performClick();
        assertEquals("3", started().getStringExtra("good_id"));
        // The title bar's right view starts publishing with return_type 2.
        designer.getTitleBar().getRightView().performClick();
        assertEquals(2, started().getIntExtra("return_type", 0));

        row(open(FollowActivity.class, follows).wrapRecyclerView, 0).performClick();
        WorksActivity other = open(WorksActivity.class, started());
        // The other user's second list holds two items, and their first published row opens post
        // 3.
        await(() -> other.secondWorksFragment.listAdapter.getItemCount() == 2);
        row(other.publishedWorksFragment.recyclerView, 0).findViewById(R.id.swipe_content).performClick();
        assertEquals(3, started().getIntExtra("id", 0));
    }

    @Test
    public void aDesignersGoodOpensWhileTheGoodsReload() {
        login();
        ActivityController<WorksActivity> designer = Robolectric.buildActivity(WorksActivity.class, new Intent().putExtra("type", 2)).setup();
        // The row is taken before pause and resume reload the goods, so the tap reaches a view
        // bound before the reload.
        View first = row(designer.get().otherWorksFragment.goodRecycler, 0);
        designer.pause().resume();
        first.performClick();
        assertEquals("3", started().getStringExtra("good_id"));
    }

    @Test
    public void worksAndDiscoverPagesAreRecreatedWithTheirLists() {
        login();
        ActivityController<WorksActivity> works = Robolectric.buildActivity(WorksActivity.class, new Intent().putExtra("type", 1)).setup();
        // userIds before recreation, such as "a b". The loop appends each restored WorksFragment's
        // userId with a trailing space, giving "a b ".
        String lists = works.get().publishedWorksFragment.userId + " " + works.get().secondWorksFragment.userId;
        StringBuilder recreated = new StringBuilder();
        for (Fragment fragment : works.recreate().get().getSupportFragmentManager().getFragments()) {
            recreated.append(fragment instanceof WorksFragment ? ((WorksFragment) fragment).userId + " " : "");
        }
        ActivityController<HomeActivity> home = Robolectric.buildActivity(HomeActivity.class, new Intent().putExtra("home", 2)).setup();
        // The discover tab's child fragments then add their types, 1 and 2, with no separator. The
        // whole is "a b 12", which is lists + " 12". This holds only when the same two
        // WorksFragments are restored in the same order.
        for (Fragment tab : home.recreate().get().getSupportFragmentManager().getFragments()) {
            if (tab instanceof FinderFragment) {
                // the discover tab the system restored holds the picture and video lists
                for (Fragment fragment : tab.getChildFragmentManager().getFragments()) {
                    // Every child of the restored tab is cast, so any child that is not a
                    // VlogListFragment fails the test.
                    recreated.append(((VlogListFragment) fragment).type);
                }
                break;
            }
        }
        assertEquals(lists + " 12", recreated.toString());
    }

    @Test
    public void publishingPicturesWithGoodsWaitsForTheRulesToBeAcceptedAndADesignersWork() throws Exception {
        PublishActivity publish = publisher(1);
        // Waits for the one-image minimum and for the tips dialog to list every goods row in the
        // store.
        await(() -> publish.minImages == 1 && publish.tipsDialog.adapter.getItemCount() == store().table("goods").size());
        publish.tipAddTv.performClick();
        ((CheckBox) row(publish.tipsDialog.tipList, 0).findViewById(R.id.is_reduction_check)).setChecked(true);
        ((CheckBox) row(publish.tipsDialog.tipList, 2).findViewById(R.id.is_reduction_check)).setChecked(true);
        // the first row, bound again to an unpicked good, shows it unpicked and leaves the picks as they were
        RecyclerView.ViewHolder first = publish.tipsDialog.tipList.findViewHolderForAdapterPosition(0);
        // Binding row 0's holder to position 1 shows an unpicked good; binding it back to 0 shows
        // the tick kept.
        publish.tipsDialog.adapter.bindViewHolder(first, 1);
        assertFalse(((CheckBox) first.itemView.findViewById(R.id.is_reduction_check)).isChecked());
        publish.tipsDialog.adapter.bindViewHolder(first, 0);
        assertTrue(((CheckBox) first.itemView.findViewById(R.id.is_reduction_check)).isChecked());
        publish.tipsDialog.confirmButton.performClick();
        // Two images in the media store give the picker rows 0 and 1.
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png");
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "b.png");
        publish.choosePicIv.performClick();
        pick(open(ImageSelectActivity.class, started()), 0, 1);
        await(() -> publish.images.size() == 2);
        publish.titleEt.setText("周末穿搭");
        publish.contentEt.setText("一件衬衫两种穿法。");
        // The first tap, before the rules are accepted, only shows the readprivacy toast;
        // published() then ticks them and taps again.
        publish.publishTv.performClick();
        assertEquals(publish.getString(R.string.readprivacy),
                text(ShadowToast.getLatestToast().getView().findViewById(android.R.id.message)));
        JsonObject post = published(publish, "articles", 7);
        assertEquals(publish.images.get(0), post.get("thumbnail").getAsString());
        // Rows 0 and 2 of the tips dialog are goods 1 and 3, so the post stores [1,3]. Its
        // thumbnail is the first uploaded image.
        assertEquals("[1,3]", post.get("goods").toString());

        store().find("users", 1).addProperty("designer_grade_id", 1);
        PublishActivity design = publisher(2);
        design.choosePicIv.performClick();
        pick(open(ImageSelectActivity.class, started()), 1);
        await(() -> design.images.size() == 1);
        design.titleEt.setText("亚麻衬衫设计稿");
        design.contentEt.setText("宽松的落肩版型。");
        // Once user 1 is a designer, publishing with return_type 2 writes row 3 of designer_works.
        published(design, "designer_works", 3);
    }

    @Test
    public void aRefusedPictureClosesTheDialogAndNoPictureOverTheLimitIsKept() throws Exception {
        PublishActivity publish = publisher(1);
        publish.choosePicIv.performClick();
        // an empty file: the server takes no upload of it
        ImageSelectActivity.pendingListener.onSelected(Collections.singletonList(File.createTempFile("empty", ".png").getPath()));
        await(() -> "222".equals(OrderTest.toast()));
        assertEquals(0, publish.mDialogTotal);
        // eight pictures are in; two more come (the picker opened twice before the uploads came back)
        publish.images.addAll(Collections.nCopies(8, "/uploads/old.png"));
        publish.choosePicIv.performClick();
        OrderTest.pickImages(publish);
        await(() -> "限制上传9张".equals(OrderTest.toast()));
        assertEquals(9, publish.images.size());
    }

    @Test
    public void publishingWithNoGoodsConfirmedAndTappedTwiceSendsThePicturesOnce() throws Exception {
        PublishActivity publish = publisher(1);
        await(() -> publish.minImages == 1);
        publish.tipAddTv.performClick();
        publish.tipsDialog.confirmButton.performClick();
        // Confirming with nothing ticked leaves the goods list empty.
        assertEquals(0, publish.tipsAdapter.getItemCount());
        media(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "a.png");
        publish.choosePicIv.performClick();
        pick(open(ImageSelectActivity.class, started()), 0);
        await(() -> publish.images.size() == 1);
        publish.titleEt.setText("周末穿搭");
        publish.contentEt.setText("一件衬衫两种穿法。");
        // The rules are ticked and publish tapped here, then published() taps again, so two posts
        // arrive: 7 and 8.
        publish.privacyCheck.setChecked(true);
        publish.publishTv.performClick();
        JsonObject first = published(publish, "articles", 7);
        await(() -> store().find("articles", 8) != null);
        // Both posts carry the same altas value.
        assertEquals(first.get("altas"), store().find("articles", 8).get("altas"));
    }

    @Test
    public void publishingAVideoPutsItToObjectStorageWithItsCover() throws Exception {
        String clip = media(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, "clip.mp4");
        // The shadow retriever reports a 64 by 64 clip of 2000 ms, with a frame at 1,000,000
        // microseconds (one second), from which the cover is built.
        ShadowMediaMetadataRetriever.addMetadata(clip, METADATA_KEY_VIDEO_WIDTH, "64");
        ShadowMediaMetadataRetriever.addMetadata(clip, METADATA_KEY_VIDEO_HEIGHT, "64");
        ShadowMediaMetadataRetriever.addMetadata(clip, METADATA_KEY_DURATION, "2000");
        ShadowMediaMetadataRetriever.addFrame(clip, 1000000, Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888));
        PublishActivity publish = publisher(3);
        publish.typeRadio.check(R.id.video);
        // The video upload needs the storage client, which exists only after the video radio is
        // chosen.
        await(() -> publish.ossClient != null);
        publish.choosePicIv.performClick();
        pick(open(VideoSelectActivity.class, started()), 0);
        await(() -> publish.coverUrl != null && publish.videoKey.startsWith("https://"));
        // Replacing everything up to "/video/" with the bucket prefix turns a URL ending in
        // "/video/x.mp4" into the store key "xper3-media/video/x.mp4".
        String key = publish.videoKey.replaceAll(".*?/video/", "xper3-media/video/");
        // The stored bytes are the file's content, which media() wrote as its own name.
        assertEquals("clip.mp4", new String(store().files.get(key).bytes()));
        publish.titleEt.setText("雨天穿搭");
        publish.contentEt.setText("一条短片。");
        JsonObject post = published(publish, "articles", 7);
        // The post keeps the video's URL and the cover URL as its video and thumbnail.
        assertEquals(publish.videoKey, post.get("video").getAsString());
        assertEquals(publish.coverUrl, post.get("thumbnail").getAsString());
    }
}
