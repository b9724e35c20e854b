package app.midatia;

public interface GameTimeObserver {

    /**
     * Called with the timing of the game that has just started.
     */
    void onStart(GameTimeInfo gameTime);

    void onEnd(GameTimeInfo previousGameTime);
}
