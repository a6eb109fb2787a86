package com.lorvavo.sss.farmcrush;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.atLeastOnce;
import static org.mockito.Mockito.clearInvocations;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.verify;
import static org.mockito.Mockito.when;

import java.nio.IntBuffer;
import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.BeforeClass;
import org.mockito.ArgumentCaptor;
import org.mockito.stubbing.Answer;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Graphics;
import com.badlogic.gdx.Input;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.lorvavo.sss.farmcrush.actor.BeforeStart;
import com.lorvavo.sss.farmcrush.actor.ButtonActor;
import com.lorvavo.sss.farmcrush.actor.FarmActor;
import com.lorvavo.sss.farmcrush.actor.FarmGroup;
import com.lorvavo.sss.farmcrush.actor.PauseButton;
import com.lorvavo.sss.farmcrush.actor.lvlButton;

/**
 * Runs MyMain on the headless backend with a mocked GL, audio and a 1080 x 1920 window, from
 * cleared preferences, and plays it through the input processor the screens install.
 */
public abstract class Player {
    static final Input input = mock(Input.class);
    protected MyMain game;

    @BeforeClass
    public static void startHeadless() {
        if (Gdx.app != null) return;
        HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
        config.preferencesDirectory = ".farmcrush-test/";
        new HeadlessApplication(new ApplicationAdapter() {}, config);
        GL20 gl = mock(GL20.class);
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        when(gl.glGenTexture()).thenReturn(1);
        Answer<Void> ok = call -> {
            call.getArgument(2, IntBuffer.class).put(0, 1);
            return null;
        };
        doAnswer(ok).when(gl).glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(ok).when(gl).glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        Gdx.gl = Gdx.gl20 = gl;
        Graphics graphics = mock(Graphics.class);
        when(graphics.getWidth()).thenReturn(1080);
        when(graphics.getHeight()).thenReturn(1920);
        Gdx.graphics = graphics;
        Gdx.input = input;
        Audio audio = mock(Audio.class);
        when(audio.newSound(any())).thenAnswer(call -> mock(Sound.class));
        when(audio.newMusic(any())).thenAnswer(call -> mock(Music.class));
        Gdx.audio = audio;
    }

    @Before
    public void startGame() {
        Gdx.app.getPreferences("farmcrush").clear();
        Gdx.app.getPreferences("farmcrush").flush();
        clearInvocations(input);
        game = new MyMain();
        game.create();
    }

    @After
    public void stopGame() {
        game.dispose();
    }

    protected Sound sound(String name) {
        return MyMain.MANAGER.get("sound/" + name + ".ogg", Sound.class);
    }

    protected Music music() {
        return MyMain.MANAGER.get("sound/background.ogg", Music.class);
    }

    /** The stage of the screen shown now: the last input processor set. */
    protected Stage stage() {
        ArgumentCaptor<InputProcessor> processor = ArgumentCaptor.forClass(InputProcessor.class);
        verify(input, atLeastOnce()).setInputProcessor(processor.capture());
        return (Stage) processor.getValue();
    }

    /** The children of a group of one type, in drawing order. */
    protected <T extends Actor> List<T> all(Group group, Class<T> type) {
        List<T> found = new ArrayList<>();
        for (Actor actor : group.getChildren()) if (type.isInstance(actor)) found.add(type.cast(actor));
        return found;
    }

    protected <T extends Actor> T find(Class<T> type) {
        List<T> found = all(stage().getRoot(), type);
        return found.isEmpty() ? null : found.get(0);
    }

    /** Touches an actor near its lower-left corner, then lets go. */
    protected void tap(Actor actor) {
        Stage stage = stage();
        Vector2 at = stage.stageToScreenCoordinates(actor.localToStageCoordinates(new Vector2(5, 5)));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchUp((int) at.x, (int) at.y, 0, 0);
    }

    /** Drags a piece from its centre by (dx, dy) in world units, y up. */
    protected void drag(FarmActor piece, int dx, int dy) {
        Stage stage = stage();
        Vector2 at = stage.stageToScreenCoordinates(piece.localToStageCoordinates(new Vector2(130, 130)));
        stage.touchDown((int) at.x, (int) at.y, 0, 0);
        stage.touchDragged((int) at.x + dx, (int) at.y - dy, 0);
        stage.touchUp((int) at.x + dx, (int) at.y - dy, 0, 0);
    }

    protected void play(float seconds) {
        for (float t = 0; t < seconds; t += 1 / 60f) game.getScreen().render(1 / 60f);
    }

    /**
     * Plays until the removed fruit has flown to the score bar (it takes touches on its way) and
     * the board has settled, for ten seconds at the most.
     */
    protected void settle(FarmGroup farm) {
        play(1.5f);
        for (int frame = 0; frame < 600 && !farm.checkFinish(); frame++) play(1 / 60f);
    }

    /** Main menu, play, the level's button, then OK on BeforeStart. */
    protected FarmGroup openLevel(int level) {
        tap(find(ButtonActor.class));
        for (lvlButton button : all(stage().getRoot(), lvlButton.class)) if (button.lvl == level) tap(button);
        tap(all(find(BeforeStart.class), PauseButton.class).get(0));
        play(0.3f);
        return find(FarmGroup.class);
    }

    protected FarmActor piece(FarmGroup farm, int row, int column) {
        return farm.grid.get(farm.table[row][column]);
    }

    /**
     * Sets the piece types: the given rows from the bottom, digit a column, and above them a
     * pattern in which no two neighbours match, so no swap can make a run, but for one swap at the
     * top right: (9,6) up makes 1 1 1 in row 10. Setting (9,6) back to 2 leaves no swap at all.
     */
    protected void paint(FarmGroup farm, String... rows) {
        for (int row = 0; row < 11; row++)
            for (int column = 0; column < 8; column++)
                piece(farm, row, column).selectNew(row < rows.length ? rows[row].charAt(column) - '0' : row % 2 * 2 + column % 2);
        piece(farm, 9, 6).selectNew(1);
    }
}
