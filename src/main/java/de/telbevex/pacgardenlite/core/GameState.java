/*
 * Holds the mutable per-game values in one lazily created instance: mode flags, the game phase,
 * timers, counters, score, lives and the two volumes. Entities and managers get it through
 * getInstance and read or write it directly. Values such as deathTime, beamTime, explosionTime and
 * alpha therefore act as clocks or settings shared between classes. The timers change only through
 * the set, add and reduce methods, and none of these clamp, so a reduced timer can fall below zero
 * and callers compare it against their own thresholds. Three reset methods clear different
 * amounts: initFields for a new game, resetLevel between levels and resetState within a level.
 */
package de.telbevex.pacgardenlite.core;

public class GameState
{
    
    // Singleton
    private static GameState instance;
    
    // Aktueller Zustand
    private boolean debugMode;
    private boolean godMode;
    /**
     * Game phase, held as the model enum of the same simple name, so it needs the full package
     * path; initFields sets it to WaitToStart and after that only setState changes it.
     */
    private de.telbevex.pacgardenlite.model.GameState state;
    
    // Zeit und Wege
    private float time;
    private float beamTime;
    private float deathTime;
    private float animationTime;
    private boolean hunting;
    private boolean scareEnding;
    
    // Aktuelles Level und Anzahl der Geister
    private int levelNumber;
    private int ghostLimit;
    private int activeGhosts;
    private int score;
    
    private int lives;
    private float scareTimer;
    private float slowTimer;
    private float speedTimer;
    private int armour;
    private float chompDistance;
    
    /**
     * Counts down through reduceReleaseTimer; initFields, resetLevel and resetState all put it
     * back to 3.5.
     */
    private float releaseTimer;
    /**
     * Lowered by reduceAlpha and set to 0.5 or 0 by PlayerActor.setSirenOn; resetLevel restores
     * 0.5, resetState leaves it as it is.
     */
    private float alpha;
    
    private float beamCooldown;
    private float rocketTimer;
    private float explosionTime;
    
    private float chaseChance;
    
    // Volume Level
    private float soundVolume;
    private float musicVolume;

    private GameState()
    {
        initFields();
        // Both volumes start at 0.5; after construction only setSoundVolume and setMusicVolume
        // change them.
        this.soundVolume = 0.5f;
        this.musicVolume = 0.5f;
    }
    
    public static GameState getInstance()
    {
        // Only the first call constructs, which also runs initFields; every later call returns
        // that same object.
        if (instance == null)
        {
            instance = new GameState();
        }
        return instance;
    }

	public float getChaseChance() {
		return chaseChance;
	}
	
	/**
	 * Subtracts d with no lower bound, so repeated calls can push alpha below 0.
	 */
	public void reduceAlpha(float d) {
		 this.alpha -= d;
		
	}

	public float getSoundVolume() {
		return soundVolume;
	}

	public void reduceBeamCooldown(float f) {
		this.beamCooldown -= f;
		
	}

	public float getMusicVolume() {
		return musicVolume;
	}
	
	public void incrementLives() {
		this.lives++;
		
	}
	public void incrementActiveGhosts() {
		this.activeGhosts++;
		
	}

    public void incrementArmour() {
		this.armour++;		
	}

	/**
	 * None of the counter changes has a bound; decrementLives can take lives to 0 or below, and
	 * callers decide what that means.
	 */
	public void decrementLives() {
		this.lives--;	
	}

	public void decrementArmour() {
		this.armour--;	
	}
	
	public void decrementActiveGhosts() {
		this.activeGhosts--;	
	}
    
    /**
     * Full reset for a new game: level number 1, ghost limit 0, score 0, lives 1. Volumes are
     * untouched.
     */
    public void initFields()
    {
        this.godMode = false;
        this.debugMode = false;
        this.state =  de.telbevex.pacgardenlite.model.GameState.WaitToStart;
        
        // Zeit und Wege
        this.time = 0;
        this.beamTime = 0;
        this.deathTime = 0f;
        this.animationTime = 0;
        this.hunting = true;
        this.scareEnding = false;
        
        // Aktuelles Level und Anzahl der Geister
        this.levelNumber = 1;
        this.ghostLimit = 0;

        // Both resets also zero activeGhosts; in between, only incrementActiveGhosts and
        // decrementActiveGhosts change it, with no bounds.
        this.activeGhosts = 0;
        this.score = 0;
        
        // Lives start at 1, not 0. Only initFields resets it; resetLevel and resetState do not.
        this.lives = 1;
        this.chompDistance = 0;
        this.scareTimer = 0;
        this.speedTimer = 0;
        this.slowTimer = 0;
        this.armour = 0;
        
        // The same 3.5 that resetLevel and resetState restore.
        this.releaseTimer = 3.5f;
        this.alpha =  0.5f;
        
        this.beamCooldown = 0;
        this.rocketTimer = 0;
        this.explosionTime = 0;
        
        this.chaseChance = 0;
    }
  
	public void setTime(float time) {
		this.time = time;
	}
	
    /**
     * Between levels: sets the level number and clears timers, but keeps score, ghost limit, lives
     * and armour.
     */
    public void resetLevel(int levelNumber)
    {
        // Fields not listed here carry over unchanged, including deathTime, state, godMode,
        // debugMode and chaseChance.
        setLevelNumber(levelNumber);
        setHunting(true);
        setScareEnding(false);
        setTime(0);
        setBeamTime(0);
        setAnimationTime(0);
        setActiveGhosts(0);
        setScareTimer(0);
        setSlowTimer(0);
        setSpeedTimer(0);
        setChompDistance(0);
        setReleaseTimer(3.5f);
        setAlpha(0.5f);
        setBeamCooldown(0);
        setRocketTimer(0);
        setExplosionTime(0);
    }

    public void setState(de.telbevex.pacgardenlite.model.GameState state)
    {
        this.state = state;
    }

    public void setDebugMode(boolean debugMode) 
    {
        this.debugMode = debugMode;
    }
    
    /**
     * Like resetLevel, but the level number and alpha keep their current values.
     */
    public void resetState()
    {
        // As with resetLevel, deathTime, score, lives, armour and ghostLimit carry over.
        setHunting(true);
        setScareEnding(false);
        setTime(0);
        setBeamTime(0);
        setAnimationTime(0);
        setActiveGhosts(0);
        setScareTimer(0);
        setSlowTimer(0);
        setSpeedTimer(0);
        setChompDistance(0);
        setReleaseTimer(3.5f);
        setBeamCooldown(0);
        setRocketTimer(0);
        setExplosionTime(0);
    }
    
    public void setBeamTime(float beamTime)
    {
        this.beamTime = beamTime;
    }
    
    public void setGhostLimit(int ghostLimit)
    {
        this.ghostLimit = ghostLimit;
    }
    
    public void setGodMode(boolean godMode)
    {
        this.godMode = godMode;
    }
    
    public void setDeathTime(float deathTime)
    {
        this.deathTime = deathTime;
    }

    public void setLevelNumber(int levelNumber) 
    {
        this.levelNumber = levelNumber;
    }
    
    public void setHunting(boolean hunting)
    {
        this.hunting = hunting;
    }

    public boolean isDebugMode() 
    {
        return debugMode;
    }

    public void setAnimationTime(float animationTime) 
    {
        this.animationTime = animationTime;
    }
    
    public void setArmour(int armour)
    {
        this.armour = armour;
    }
    
    public void setScareEnding(boolean scareEnding)
    {
        this.scareEnding = scareEnding;
    }

    public boolean isGodMode() 
    {
        return godMode;
    }

    public de.telbevex.pacgardenlite.model.GameState getState()
    {
        return state;
    }

    public void setChompDistance(float chompDistance) 
    {
        this.chompDistance = chompDistance;
    }
    
    public void setActiveGhosts(int activeGhosts) {
        this.activeGhosts = activeGhosts;
    }
    
    public float getTime()
    {
        return time;
    }

    public void setScareTimer(float scareTimer) 
    {
        this.scareTimer = scareTimer;
    }
    /**
     * Adds the given amount to the running total; a negative argument lowers it, and only
     * initFields sets it back to 0.
     */
    public void addScore(int score)
    {
        this.score += score;
    }

    public float getBeamTime() 
    {
        return beamTime;
    }

    public void setSpeedTimer(float speedTimer) 
    {
        this.speedTimer = speedTimer;
    }

    public float getDeathTime() 
    {
        return deathTime;
    }

    public void setSlowTimer(float slowTimer) 
    {
        this.slowTimer = slowTimer;
    }

    public float getAnimationTime() 
    {
        return animationTime;
    }

    public void setReleaseTimer(float releaseTimer) 
    {
        this.releaseTimer = releaseTimer;
    }

    public int getGhostLimit()
    {
        return ghostLimit;
    }
    
    public void setAlpha(float alpha) 
    {
        this.alpha = alpha;
    }
    
    public int getActiveGhosts() 
    {
        return activeGhosts;
    }
    
    public void setBeamCooldown(float beamCooldown) 
    {
        this.beamCooldown = beamCooldown;
    }

    public int getLevelNumber() 
    {
        return levelNumber;
    }

    public void setRocketTimer(float rocketTimer) 
    {
        this.rocketTimer = rocketTimer;
    }

    public int getScore() 
    {
        return score;
    }

    public void setExplosionTime(float explosionTime) 
    {
        this.explosionTime = explosionTime;
    }

	public int getLives() {
		return lives;
	}

	public void setSoundVolume(float f) {
		this.soundVolume = f;
	}

	public boolean isHunting() {
		return hunting;
	}

	public void setMusicVolume(float f) {
	this.musicVolume = f;
	}

	/**
	 * The add methods accumulate frame deltas into the clocks; GhostActor sets beamTime and
	 * LevelMap sets explosionTime back to 0 when their animations finish.
	 */
	public void addTime(float delta) {
		this.time += delta;
	}

	public boolean isScareEnding() {
		return scareEnding;
	}

	public float getChompDistance() {
		return chompDistance;
	}

	public void addBeamTime(float delta) {
		this.beamTime += delta;
	}

	public float getScareTimer() {
		return scareTimer;
	}

	public void addDeathTime(float f) {
		this.deathTime += f;
	}

	public float getSpeedTimer() {
		return speedTimer;
	}

	public void addAnimationTime(float f) {
		this.animationTime += f;
	}

	public float getSlowTimer() {
		return slowTimer;
	}

	public void addChompDistance(float f) {
		this.chompDistance += f;
	}

	public int getArmour() {
		return armour;
	}

	public void addRocketTimer(float f) {
		this.rocketTimer += f;
	}

	public float getReleaseTimer() {
		return this.releaseTimer;
	}

	public void addExplosionTime(float f) {
		this.explosionTime += f;
	}

	public float getAlpha() {
		return alpha;
	}

	/**
	 * The reduce methods subtract the frame delta without stopping at zero, e.g. a scare timer of
	 * 0.1 reduced by 0.25 reads -0.15.
	 */
	public void reduceScareTimer(float delta) {
		this.scareTimer -= delta;
	}

	public float getBeamCooldown() {
		return beamCooldown;
	}

	public void reduceSpeedTimer(float delta) {
		this.speedTimer -= delta;	
	}

	public float getRocketTimer() {
		return rocketTimer;
	}

	public void reduceSlowTimer(float delta) {
		this.slowTimer -= delta;
		
	}

	public float getExplosionTime() {
		return explosionTime;
	}

	public void reduceReleaseTimer(float delta) {
		this.releaseTimer -= delta;
		
	}
    
}
