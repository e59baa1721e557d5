/*
 * Loads the game's sound effects and two looped music tracks from fixed rc/ paths, and hands out
 * one shared instance that plays them at volumes read from GameState. loadSounds must run before
 * any play, stop or disposeSounds call, because those use fields that stay null until then. The
 * startup track has its own load and dispose pair, guarded by a flag. Each play method scales the
 * current sound volume by a fixed factor for that effect and returns the long result of the
 * sound's a call.
 */
package de.telbevex.pacgardenlite.core;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.audio.Sound;

// SoundManager vereinfacht den Zugriff auf die Sounds und die Musik im Spiel
// und existiert nur einmal (Singleton)

public class SoundManager
{
	
  	private static SoundManager instance;

	private Sound chompSound;
    private Sound powerPelletSound;
    private Sound deathSound;

	private Sound armourSound;
	private Sound heartSound;
	private Sound moneySound;
	private Sound pearlSound;
	private Sound starSound;
	private Sound speedSound;

	private Sound rocketStartSound;

	private Sound rocketExplosionSound;

	private Sound armourUseSound;
    private Sound ghostEatSound;
    private Sound beamSound;
    private Sound castleCloseSound;

    private Music greensleevesMusic;
    private Music startupMusic;

	/**
	 * Captured once at construction; GameState is a single instance, so volume changes made
	 * through it show up on the next play call.
	 */
	private GameState gameState = GameState.getInstance();

	private boolean startupPlayed = false;
 
	private SoundManager()
	{
	}
	
	/**
	 * Synchronized, so concurrent first calls still produce only one instance.
	 */
	public static synchronized SoundManager getInstance()
	{
		if (instance == null)
        {
            instance = new SoundManager();
        } 
        return instance;
	}
	
	public long playChompSound()
	{
	    return this.chompSound.a(this.gameState.getSoundVolume());
	}
	
	public long playPowerPelletSound()
	{
	    return this.powerPelletSound.a(this.gameState.getSoundVolume());
	}
	
	public long playArmourSound() {
		return this.armourSound.a(this.gameState.getSoundVolume());
	}
	
	public long playHeartSound() {
		return this.heartSound.a(this.gameState.getSoundVolume());
	}
	
	public long playMoneySound() {
		return this.moneySound.a(this.gameState.getSoundVolume());
	}
	
	/**
	 * Half the sound volume; with the default 0.5 this passes 0.25.
	 */
	public long playPearlSound() {
		return this.pearlSound.a(this.gameState.getSoundVolume() * 0.5f);
	}
	
	public long playStarSound() {
		return this.starSound.a(this.gameState.getSoundVolume() * 0.7f);
	}
	
	public long playArmourUseSound() {
		return this.armourUseSound.a(gameState.getSoundVolume());
	}
	
	public long playGhostEatSound() {
		return this.ghostEatSound.a(gameState.getSoundVolume() * 0.8f);
	}
	
	public long playBeamSound() {
		return this.beamSound.a(gameState.getSoundVolume() * 0.8f);
	}

	/**
	 * The smallest factor here: at a sound volume of 0.8 the speed sound gets 0.8 times 0.25,
	 * which is 0.2.
	 */
	public long playSpeedSound() {
		return this.speedSound.a(this.gameState.getSoundVolume() * 0.25f);
	}

	public long playRocketStartSound() {
		return this.rocketStartSound.a(this.gameState.getSoundVolume() * 0.6f);	
	}

	public long playRocketExplosionSound() {
		return this.rocketExplosionSound.a(this.gameState.getSoundVolume() * 0.6f);
	}
	
	public long playCastleCloseSound() {
		return this.castleCloseSound.a(gameState.getSoundVolume() * 0.8f);
	}
	
	public long playDeathSound() {
		return this.deathSound.a(gameState.getSoundVolume() * 0.8f);
	}
	
	public void stopRocketSounds() 
	{
		
		this.rocketStartSound.a();
		this.rocketExplosionSound.a();
	}
	
	public void playGreensleevesMusic() 
	{
		this.greensleevesMusic.a();
	}
 
	public void stopGreensleevesMusic() 
	{
	 	this.greensleevesMusic.b();
	}

	public void playStartupMusic()
	{
		this.startupMusic.a();
	}

	 public void stopStartupMusic() 
	{
	 	this.startupMusic.d();
	}

	/**
	 * The null checks let this run before loadSounds or loadStartupMusic. The 0.35 factor matches
	 * the one loadSounds uses, e.g. a music volume of 0.5 gives 0.175.
	 */
	public void updateMusicVolume()
	{
		if (this.greensleevesMusic != null) {
			this.greensleevesMusic.a(this.gameState.getMusicVolume() * 0.35f);
		}

		if (this.startupMusic != null) {
			this.startupMusic.a(this.gameState.getMusicVolume());
		}
	}

	public void loadSounds()
    {
	    this.chompSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/pacman.wav"));
	    this.powerPelletSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/pacman_special.wav"));
	    this.deathSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/die.wav"));
	    this.armourSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/armour.wav"));
		this.heartSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/heart.wav"));
		this.moneySound = Gdx.audio.newSound(Gdx.files.b("rc/sound/money.wav"));
		this.pearlSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/pearl.wav"));
		this.starSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/star.wav"));
		this.speedSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/speed.wav"));
		this.rocketStartSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/rocket_start.wav"));
		this.rocketExplosionSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/rocket_explosion.wav"));
		this.armourUseSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/armour_use.wav"));
		this.ghostEatSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/ghost_eat.wav"));
		this.beamSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/beam.wav"));
		this.castleCloseSound = Gdx.audio.newSound(Gdx.files.b("rc/sound/castle_close.wav"));
		this.greensleevesMusic = Gdx.audio.newMusic(Gdx.files.b("rc/music/greensleeves.wav"));
		// Looping and the starting volume are set at load time, so updateMusicVolume is needed
		// only when the setting changes later.
		this.greensleevesMusic.setLooping(true);
		this.greensleevesMusic.a(this.gameState.getMusicVolume() * 0.35f);
	}

	public void loadStartupMusic()
	{
		// The flag makes repeated calls load the track only once; disposeStartupMusic clears it,
		// so a later call loads a fresh track.
		if (!this.startupPlayed)
		{
			this.startupMusic = Gdx.audio.newMusic(Gdx.files.b("rc/music/startup.wav"));
			this.startupMusic.setLooping(true);
			this.startupMusic.a(this.gameState.getMusicVolume());
			this.startupPlayed = true;
		}
	}
      
	/**
	 * Releases every effect and the greensleeves track, but not the startup track, which
	 * disposeStartupMusic handles.
	 */
	public void disposeSounds()
	{
	    this.chompSound.c();
	    this.powerPelletSound.c();
	    this.deathSound.c();
		this.armourSound.c();
		this.heartSound.c();
		this.moneySound.c();
		this.pearlSound.c();
		this.starSound.c();
		this.speedSound.c();
		this.rocketStartSound.c();
		this.rocketExplosionSound.c();
		this.armourUseSound.c();
		this.ghostEatSound.c();
		this.beamSound.c();
		this.castleCloseSound.c();
		this.greensleevesMusic.c();
	}

	public void disposeStartupMusic()
	{
		this.startupMusic.c();
		this.startupPlayed = false;
	}
	
}
