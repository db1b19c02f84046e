/*
 * Checks the static Block rules that decide whether a post or reply is hidden. Every test uses one
 * Block for gallery "cat", which starts empty. Entries are added to its nick, id, ip and word
 * lists inside Realm transactions. Posts and replies are built from JSON with Gson, so only the
 * fields the rules read are set. Posts carry their address in "ip" and their text in "memo";
 * replies use "ipData" and "comment_memo".
 */
package com.zenderia.app.realm;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.google.gson.Gson;
import com.zenderia.app.response.PostItem;
import com.zenderia.app.response.ReplyItem;

import io.realm.Realm;
import io.realm.RealmList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** What the list, search and read screens hide or mark: a post or reply matched by each kind of block entry. */
@RunWith(RobolectricTestRunner.class)
public class BlockTest {
    private final Gson gson = new Gson();
    private Realm realm;
    private Block block;

    @Before
    public void setUp() {
        realm = Realm.getDefaultInstance();
        // Clearing everything first means getOrCreate yields a fresh Block, so entries from an
        // earlier test never carry over.
        realm.executeTransaction(Realm::deleteAll);
        block = Block.getOrCreate(realm, "cat");
    }

    @After
    public void tearDown() {
        realm.close();
    }

    private void put(RealmList<BlockItem> list, String value) {
        BlockItem item = new BlockItem();
        item.setValue(value);
        // The list belongs to a Block held by Realm, so the add has to run inside a transaction.
        realm.executeTransaction(r -> list.add(item));
    }

    private PostItem post(String name, String userId, String ip, String content) {
        // Values are inserted unescaped by String.format, so they must contain no quote or
        // backslash.
        return gson.fromJson(String.format("{\"name\":\"%s\",\"user_id\":\"%s\",\"ip\":\"%s\",\"memo\":\"%s\"}", name, userId, ip, content), PostItem.class);
    }

    private ReplyItem reply(String name, String userId, String ip, String content) {
        return gson.fromJson(String.format("{\"name\":\"%s\",\"user_id\":\"%s\",\"ipData\":\"%s\",\"comment_memo\":\"%s\"}", name, userId, ip, content), ReplyItem.class);
    }

    @Test
    public void anEmptyOrDisabledBlockIsInactive() {
        // A Block with no entries counts as inactive; one word makes it active, and clearing the
        // enable flag turns it off again while the word stays.
        assertFalse(Block.isBlockActive(block));
        put(block.getWords(), "spam");
        assertTrue(Block.isBlockActive(block));
        realm.executeTransaction(r -> block.setBlockEnable(false));
        assertFalse(Block.isBlockActive(block));
        // Only a null Block gives true here; this Block, present though disabled, makes
        // isNotHidden return false.
        assertTrue(Block.isNotHidden(null));
        assertFalse(Block.isNotHidden(block));
    }

    @Test
    public void nicksAndIdsMatchWhole() {
        put(block.getNicks(), "kim");
        put(block.getIds(), "lee01");
        // Nick and id entries need an exact match: "kim" does not catch "kimchi", and "lee01" does
        // not catch "lee0".
        assertTrue(Block.isPostBlocked(block, post("kim", "x", "", "")));
        assertFalse(Block.isPostBlocked(block, post("kimchi", "x", "", "")));
        assertTrue(Block.isUserBlocked(block, reply("park", "lee01", "", "")));
        assertFalse(Block.isUserBlocked(block, reply("park", "lee0", "", "")));
    }

    @Test
    public void ipsMatchByTheirStartAndWordsAnywhereInTheText() {
        put(block.getIps(), "123.45.");
        put(block.getWords(), "spam");
        // The entry "123.45." catches the address "123.45", although the address has no trailing
        // dot, but does not catch "12.34".
        assertTrue(Block.isPostBlocked(block, post("a", "", "123.45", "")));
        assertTrue(Block.isUserBlocked(block, reply("a", "", "123.45", "")));
        assertFalse(Block.isPostBlocked(block, post("a", "", "12.34", "")));
        // an entry's dot ends its last number: "1.2." blocks "1.2" but not "1.23"
        put(block.getIps(), "1.2.");
        assertTrue(Block.isPostBlocked(block, post("a", "", "1.2", "")));
        assertFalse(Block.isPostBlocked(block, post("a", "", "1.23", "")));
        // Words match anywhere in the text, so "spam!" is caught, while "Spa m" is not.
        assertTrue(Block.isPostBlocked(block, post("a", "", "", "cheap spam here")));
        assertTrue(Block.isUserBlocked(block, reply("a", "", "", "spam!")));
        assertFalse(Block.isUserBlocked(block, reply("a", "", "", "Spa m")));
        // A null Block or a null post blocks nothing.
        assertFalse(Block.isUserBlocked(null, reply("a", "", "123.45", "spam")));
        assertFalse(Block.isPostBlocked(block, null));
    }
}
