/*
 * Builds a grid of Block objects for the current stage from fixed text layouts, and answers
 * position queries and hits against that grid. Each layout is a set of row strings with one
 * character per cell. compute() reads the layout into blockMap and counts the blocks it places
 * into blocksLeft. Callers pass pixel coordinates, which are mapped to cells by dividing by
 * colWidth and rowHeight. hitBlock() removes struck blocks, adds score through Status, may ask
 * GameManager to throw a pill, and lowers blocksLeft so isEmpty() can report a cleared stage.
 */
package com.zalterel.android.game.block;

import android.graphics.Canvas;
import android.graphics.Rect;

public final class Level
{
	/**
	 * Stage count. compute() reduces number modulo this value, so moving past the last stage wraps
	 * back to index 0, and layouts and names are looked up with the reduced index.
	 */
	public static final int nbLevel=	60;
	/**
	 * Display names, indexed by the same stage number as blockLevel; getName() reads it after
	 * compute() has already brought number into range.
	 */
	static final String names[]=
	{
		"CLASSIC LEVEL N?",
		"GHOST LEVEL",
		"COFFEE CUP LEVEL",
		"BEE LEVEL",
		"CLASSIC LEVEL N?",
		"BUBBLE BOBBLE LEVEL",
		"SUPER SPRINT LEVEL",
		"ARKANOID LEVEL",
		"CLASSIC LEVEL N?",
		"PACMAN LEVEL",
		"R-TYPE LEVEL",
		"ASTEROIDS LEVEL",
		"CLASSIC LEVEL N?",
		"CHUCK YEAGER LEVEL",
		"COMMANDO LEVEL",
		"UMBRELLA LEVEL",
		"CLASSIC LEVEL N?",
		"TIE-FIGHTER LEVEL",
		"CENTIPEDE LEVEL",
		"BLACK BOX LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL",
		"APPLE LEVEL"
	};
	
	/**
	 * Grid width in cells. compute() reads this many characters from each row string, and block()
	 * and hitBlock() reject column indexes at or above it.
	 */
	static final int nbCol = 10;
	/**
	 * Grid height in cells. compute() reads this many row strings per stage, and row indexes at or
	 * above it are rejected on lookup.
	 */
	static final int nbRow= 10;
		
	// F : no block, 0-9, A, B: the different kinds of block
	static final String blockLevel[][/*num max level*/]=
	{
		{
		"AAAAAAAAAA",
		"6666666666",
		"3333333333",
		"2222222222",
		"0000000000",
		"FFFFFFFFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FF77777FFF",
		"F7777777FF",
		"F7227227FF",
		"F7297297FF",
		"F7297297FF",
		"F7777777FF",
		"F7A7A7A7FF",
		"FAFAFAFAFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FAA9A9AFFF",
		"FFA9AAFFFF",
		"FFFA9FFFFF",
		"F444444FFF",
		"F45556444F",
		"F455564F4F",
		"F4666644FF",
		"FF4444FFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"F555FFFFFB",
		"44445FFFBF",
		"444445F99F",
		"F244445909",
		"9292929999",
		"929292999F",
		"F2A2A2AFFF",
		"FFAFAFFAFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFFFFFFFF",
		"FAAAFFAAAF",
		"F012FF678F",
		"F120FF786F",
		"F201FF867F",
		"F012FF678F",
		"F120FF786F",
		"FAAAFFAAAF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FF1F1F1F1F",
		"F1B1B1B1FF",
		"1B3333553F",
		"F13333593F",
		"1B3333333F",
		"F13333399F",
		"1B3333333F",
		"F1AAAAAAAF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FF000000FF",
		"F99000099F",
		"F99044099F",
		"FF045540FF",
		"FF000000FF",
		"F990AA099F",
		"F9A2222A9F",
		"F9A2222A9F",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFFFFFFFF",
		"FFFFFFA9FF",
		"FFFFFF99FF",
		"FFFFFFFFFF",
		"FB1AAAAB1F",
		"B104444100",
		"100AAAA100",
		"F00999900F",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFFFFFFFF",
		"F01234567F",
		"FBBBBBBBBF",
		"FFFFFFFFFF",
		"F01234567F",
		"FBBBBBBBBF",
		"FFFFFFFFFF",
		"AAAAAAAAAA",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFBBBBBFF",
		"FFB19911BF",
		"FB119911FF",
		"FB11111FFF",
		"FB11111FFF",
		"FB111111FF",
		"FFB11111BF",
		"FFFBBBBBFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFF555FFF",
		"FAAA66655F",
		"ABBA666665",
		"AAAA666665",
		"ABBBB66665",
		"AAAAAA666F",
		"F9AAA9AFFF",
		"9F9FF999BF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"F3FFA9FF3F",
		"FAFFA9FFAF",
		"FFFAA99FFF",
		"FFFAA99FFF",
		"FFAA1199FF",
		"FFA1BB19FF",
		"FFFA119FFF",
		"FFFFA9FFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"8F7F6F4F3F",
		"AFAFAFAFAF",
		"F8F7F6F4F3",
		"FAFAFAFAFA",
		"0F8F7F6F4F",
		"BFBFBFBFBF",
		"F0F8F7F6F4",
		"FBFBFBFBFB",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFFAAFFFF",
		"FFF995AFFF",
		"FF9A55AFFF",
		"FFFA99AFFF",
		"ABAA99AABA",
		"FAAA99AAAF",
		"FFFFAAF9FF",
		"FFFFF99FFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFF33FFFF",
		"FFF3333F9F",
		"FFFB33B9FF",
		"FF33BB33FF",
		"FFB3333BFF",
		"FFF3333FFF",
		"FFFBB33FFF",
		"FFFFFBBFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFF0236FFF",
		"F00223366F",
		"0002233666",
		"0002233666",
		"FFFFAAFFFF",
		"FFFFAAFFFF",
		"FFBFBBFFFF",
		"FFFBBFFFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"BBBBBBBBBB",
		"B1FB1FF1FB",
		"B2FB2FF2FB",
		"B3FB3FB3FB",
		"B4FB4FB4FB",
		"B5FF5FB5FB",
		"B6FF6FB6FB",
		"BBBBBBBFFB",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFBFFFFBFF",
		"FBFFAAFFBF",
		"FBFA99AFBF",
		"FBAA99AABF",
		"FBAA99AABF",
		"FBFA99AFBF",
		"FBFFAAFFBF",
		"FFBFFFFBFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"F22F22FFFF",
		"233244222F",
		"233B44B552",
		"F2BF22B552",
		"FFFFBBF22F",
		"FFFB772662",
		"FFFB772662",
		"FFFFBBFBBF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"B2B2B2B2BB",
		"299999999B",
		"B92B2B2B92",
		"29B999929B",
		"B929999B92",
		"29B2B2B29B",
		"B999999992",
		"2B2B2B2B2B",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"F333FF333F",
		"3333333FFF",
		"333333FFFF",
		"FFB3333BFF",
		"FB000000BF",
		"B0000B000B",
		"FB00BFB0BF",
		"FFBBFFBBFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FFFFBBFFFF",
		"FFFBAABFFF",
		"FFBA88ABFF",
		"FBA8888ABF",
		"FBA8888ABF",
		"FFBA88ABFF",
		"FFFBAABFFF",
		"FFFFBBFFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"BBBBBBBBBF",
		"FFFFFFFFFF",
		"FAAAAAAAAA",
		"FFFFFFFFFF",
		"999999999F",
		"FFFFFFFFFF",
		"F999999999",
		"AAAAAAAAAF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"FBBFAAFBBF",
		"FBBFAAFBBF",
		"FFFFFFFFFF",
		"FAAFBBFAAF",
		"FAAFBBFAAF",
		"FFFFFFFFFF",
		"F99FBBF99F",
		"F99FBBF99F",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},
		{
		"BBFFFFFFAA",
		"FBBFFFFAAF",
		"FFBBFFAAFF",
		"FFFBBAAFFF",
		"FFFFABFFFF",
		"FFFAABBFFF",
		"FFAAFFBBFF",
		"FAAFFFFBBF",
		"AAFFFFFFBB",
		"FFFFFFFFFF"
		},		
		{
		"ABABABABAB",
		"FFFFFFFFBA",
		"ABABABABAB",
		"BAFFFFFFFF",
		"ABABABABAB",
		"FFFFFFFFBA",
		"ABABABABAB",
		"BAFFFFFFFF",
		"ABABABABAB",
		"FFFFFFFFFF"
		},		
		{
		"FFFFFFFFFF",
		"F88FFFF88F",
		"8BBB88BBB8",
		"8BBBBBBBB8",
		"88BBBBBB88",
		"F88BBBB88F",
		"FF88BB88FF",
		"FFFF88FFFF",
		"FFFFFFFFFF",
		"FFFFFFFFFF"
		},			
		{
		"3333333333",
		"44FFFFFF44",
		"55FFBBFF55",
		"66FFBBFF66",
		"77FFFFFF77",
		"88FFBBFF88",
		"99FFBBFF99",
		"AAFFFFFFAA",
		"BBFFBBFFBB",
		"FFFFFFFFFF"
		},			
		{
		"BAF6F5F7FB",
		"BAF6F5F7FB",
		"BAFFF5FFFB",
		"BAF6F5F7FB",
		"BAF6F5F7FB",
		"BAFFF5FFFB",
		"BAF6F5F7FB",
		"BAF6F5F7FB",
		"BAF6F5F7FB",
		"BAF6F5F7FB"
		},			
		{
		"A1AFFFFB1B",
		"A1AAFFBB1B",
		"A1FAABBF1B",
		"A1FFABFF1B",
		"A1BBFFFF1B",
		"A1FBBFFF1B",
		"A1FFBBFF1B",
		"A1FAABBF1B",
		"A1AAFFBB1B",
		"A1AFFFFB1B"
		},			
		{
		"FFFFAAFFFF",
		"FFFAAAAFFF",
		"FFAAFFAAFF",
		"FAAFFFFAAF",
		"AAFFFFFFAA",
		"AABBBBBBAA",
		"22BBBBBB22",
		"22FFFFFF22",
		"33FFFFFF33",
		"33FFFFFF33"
		},			
		{
		"AAAAAAAAAA",
		"AAAAAAAAAA",
		"66FFFFFF33",
		"66FFFFF33F",
		"66FFF33FFF",
		"66FFFFF33F",
		"66FFFFFF33",
		"66FFFFFF33",
		"66AAAAAAAA",
		"66AAAAAAAA"
		},		
		{
		"FFFFFFFFFF",
		"FFF7799FFF",
		"FF77FF99FF",
		"F77FFFF99F",
		"77FFFFFFFF",
		"77FFFFFFFF",
		"F77FFFF99F",
		"FF77FF99FF",
		"FFF7799FFF",
		"FFFFFFFFFF"
		},			
		{
		"11BBBBBBFF",
		"22BBBBBBFF",
		"33FFFFFBBF",
		"44FFFFFFBB",
		"55FFFFFFAA",
		"66FFFFFFAA",
		"77FFFFFFAA",
		"88FFFFFAAF",
		"99777777FF",
		"00777777FF"
		},			
		{
		"3333333333",
		"3333333333",
		"55FFFFFFFF",
		"55FFFFFFFF",
		"5500BBBB00",
		"5500AAAA00",
		"55FFFFFFFF",
		"55FFFFFFFF",
		"4444444444",
		"4444444444"
		},			
		{
		"2228888888",
		"2228888888",
		"2228888888",
		"222FFFFFFF",
		"222FFFFFFF",
		"222BBBBFFF",
		"222BBBBFFF",
		"222FFFFFFF",
		"222FFFFFFF",
		"222FFFFFFF"
		},			
		{
		"FFAABB11FF",
		"FAAFFFF22F",
		"AAFFFFFF33",
		"AAFFFFFFFF",
		"AAFFF1002F",
		"AAFF665544",
		"AAFF66FF55",
		"AAFFBBFF33",
		"FAAFFFF22F",
		"FFAABB11FF"
		},			
		{
		"666FFFF555",
		"666FFFF555",
		"666FFFF555",
		"666FFFF555",
		"666BBBB555",
		"666BBBB555",
		"666FFFF555",
		"666FFFF555",
		"666FFFF555",
		"666FFFF555"
		},			
		{
		"FFBB4444BB",
		"FFBB4444BB",
		"FFFF4444FF",
		"FFFF4444FF",
		"FFFF4444FF",
		"FFFF4444FF",
		"FFFF4444FF",
		"FFFF4444FF",
		"FFAA4444AA",
		"FFAA4444AA"
		},			
		{
		"AAAAA44444",
		"AAAAA44444",
		"FFFFFFF55F",
		"FFFFFFF55F",
		"FFFFFFF55F",
		"FFFFFFF55F",
		"FFFFFFF55F",
		"F11FFFF55F",
		"FFBBFFBBFF",
		"FFFBBBBFFF"
		},			
		{
		"122FFFF88F",
		"FBBFFF77FF",
		"122FF66FFF",
		"FBBF33FFFF",
		"12200FFFFF",
		"FBBF00FFFF",
		"122FF00FFF",
		"FBBFFF00FF",
		"122FFFF00F",
		"FBBFFFFF00"
		},			
		{
		"F21FFFFFFF",
		"021FFFFFFF",
		"F21FFFFFFF",
		"021FFFFFFF",
		"F21FFFFFFF",
		"013FFFFFFF",
		"F13FFFFFFF",
		"0BB44F55F6",
		"FBB44F55F6",
		"0BB44F55F6"
		},			
		{
		"BBAAFF5577",
		"BBF3355F77",
		"00FF22FF88",
		"00FFFFFF88",
		"BBFFFFFF66",
		"BBFFFFFF66",
		"00FFFFFFAA",
		"00FFFFFFAA",
		"BBFFFFFF66",
		"BBFFFFFF66"
		},			
		{
		"AB11FFFF84",
		"BAF11FFF48",
		"ABF22FFF84",
		"BAF00FFF48",
		"ABFF9AFF84",
		"BAFFFA9F48",
		"ABFFF55F84",
		"BAFFF22F48",
		"ABFFF33F84",
		"BAFFFF3348"
		},			
		{
		"FFF0066FFF",
		"FF00FF66FF",
		"F00FFFF66F",
		"00FFFFFF66",
		"00FFFFFF66",
		"66FFFFFF00",
		"66FFFFFF00",
		"F66FFFF00F",
		"FF66FF00FF",
		"FFF6600FFF"
		},			
		{
		"99848484FF",
		"AF4848484F",
		"99FFFFFF12",
		"9AFFFFFF21",
		"99F937733F",
		"AFF397733F",
		"99FFFFFFFF",
		"FAFFFFFFFF",
		"99FFFFFFFF",
		"ABFFFFFFFF"
		},			
		{
		"FFF1632FFF",
		"FF16FF61FF",
		"F61FFFF16F",
		"AAFFFFFFAA",
		"AAFFFFFFAA",
		"AAFFFFFFAA",
		"AAFFFFFFAA",
		"FAAFF00AAF",
		"FAAFFF0AAF",
		"FFAAFFAA0F"
		},			
		{
		"B01010101F",
		"FB01010101",
		"FABFFFFF12",
		"FABFFFFF12",
		"F54005588F",
		"F45FFF89FF",
		"F78FFFF77F",
		"63FFFFFF66",
		"23FFFFFF55",
		"12FFFFFF44"
		},			
		{
		"F8B8B8B8BF",
		"AB8B8B8B8A",
		"33FFFFFF33",
		"F44FFFFFFF",
		"FF556677FF",
		"FFFFFFF88F",
		"FFFFFFFF9A",
		"BBFFFFFFA9",
		"F23FFFF11F",
		"F1234567FF"
		},			
		{
		"1111111111",
		"1111111111",
		"FFF1234FFF",
		"FFFABABFFF",
		"FFF6767FFF",
		"FFFABABFFF",
		"FFF3434FFF",
		"FFFABABFFF",
		"FFF0101FFF",
		"FFFABABFFF"
		},			
		{
		"BBFFFFFF99",
		"BBFFFFFF99",
		"BBFFFFFF99",
		"BBFFFFFF99",
		"BBFFFFFF99",
		"F88FFFF77F",
		"F88FFFF77F",
		"F55FFFF55F",
		"FFBBFFAAFF",
		"FFFBBBBFFF"
		},			
		{
		"BBFFFFFFBB",
		"22FFFFFF22",
		"FBBFFFFBBF",
		"F22FFFF22F",
		"FFBBFFBBFF",
		"FF22FF22FF",
		"FF00FF00FF",
		"FFBBFF22FF",
		"FFF2222FFF",
		"FFFFBBFFFF"
		},			
		{
		"34FFFFFF34",
		"43FFFFFF43",
		"34FFFFFF34",
		"43FFFFFF43",
		"34FFFFFF34",
		"43FFBBFF43",
		"34FBFFBF34",
		"FBBFFFFBBF",
		"FAAFFFFAAF",
		"FF99FF99FF"
		},			
		{
		"BBFFFFFFAA",
		"FFFFFFFFFF",
		"FBBFFFF88F",
		"FFFFFFFFFF",
		"FFBBFF88FF",
		"FFFF00FFFF",
		"FFFFFFFFFF",
		"FBBFFFFA9F",
		"FFFFFFFFFF",
		"BBFFFFFFBB"
		},			
		{
		"88FFFFFF00",
		"88FFFFFF11",
		"F77FFFF22F",
		"FF66FF33FF",
		"FFF5544FFF",
		"FFFBBBBFFF",
		"FFFBBBBFFF",
		"FFFBBBBFFF",
		"FFFBBBBFFF",
		"FFFBBBBFFF"
		},			
		{
		"BBBBBBBBBB",
		"BBBBBBBBBB",
		"FFFFFFAAAF",
		"FFFFFAAAFF",
		"FFFFAAAFFF",
		"FFFAAAFFFF",
		"FFAAAFFFFF",
		"FAAAFFFFFF",
		"BBBBBBBBBB",
		"BBBBBBBBBB"
		},			
		{
		"FFF0000FFF",
		"FF000000FF",
		"F00000000F",
		"0000000000",
		"6000006600",
		"6600666660",
		"6666666666",
		"F66666666F",
		"FF666666FF",
		"FFF6666FFF"
		},			
		{
		"FFFBBBBFFF",
		"FFBBBBBBFF",
		"FBBBBBBBBF",
		"BBBBBBBBBB",
		"ABBBBBAABB",
		"AABBAAAAAB",
		"AAAAAAAAAA",
		"FAAAAAAAAF",
		"FFAAAAAAFF",
		"FFFAAAAFFF"
		},			
		{
		"FFFBBBBFFF",
		"FFBBBBBBFF",
		"FBBBBBBBBF",
		"BBBFFFFBBB",
		"BBBFFFFBBB",
		"BBBFFFFBBB",
		"BBBFFFFBBB",
		"FBBBBBBBBF",
		"FFBBBBBBFF",
		"FFFBBBBFFF"
		},			
		{
		"BABABABABA",
		"ABABABABAB",
		"BABABABABA",
		"ABABABABAB",
		"BABABABABA",
		"ABABABABAB",
		"BABABABABA",
		"ABABABABAB",
		"BABABABABA",
		"ABABABABAB"
		}			
};	
	
	// blocks map
	protected Block blockMap[][]=new Block[nbCol][nbRow];
	/**
	 * Current stage index, kept between 0 and nbLevel-1 once compute() has run.
	 */
	protected int number;
	/**
	 * Blocks still standing. compute() sets it to the number of non-'F' cells, and hitBlock()
	 * lowers it when kill() or hit() reports a block destroyed.
	 */
	protected int blocksLeft;

	/**
	 * Handed to every Block that compute() creates.
	 */
	ImageFactory imageFactory;
	/**
	 * Used to clear the background, to throw pills, and also handed to each Block.
	 */
	GameManager gameManager;
	Canvas canvas;
	/**
	 * Receives score and stage increments.
	 */
	Status status;
	/**
	 * Area handed to each Block together with its cell coordinates.
	 */
	Rect rect;
	
	// construction
	public Level(GameManager gameManager,ImageFactory imageFactory,Canvas canvas,Status status,Rect zone)
	{
		// All collaborators are stored before clear() and compute() run, because clear() calls
		// gameManager and compute() passes imageFactory, gameManager and rect to each new Block.
		this.imageFactory=imageFactory;
		this.gameManager=gameManager;
	 	this.canvas=canvas;
	 	this.status=status;
	 	number=0;
	 	this.rect=zone;	 	
	 	// Starts at stage 0 with the background cleared, then builds that stage's layout.
	 	clear();	 	
		compute();
	}	
	
	/**
	 * Advances one stage. The increment happens before compute() wraps it, so from stage 59 number
	 * becomes 60 and then 0.
	 */
	public void next()
	{		
		clear();
		number++;
		// Status is told about the new stage between the increment and the rebuild of the grid.
		status.addLevel();		
		compute();
	}
	
	/**
	 * Jumps straight to a stage. compute() wraps any value at or above nbLevel, so 65 gives stage
	 * 5.
	 */
	public void setNumber(int num)
	{
		number=num;
		clear();		
		compute();
	}
	
	// suppress all blocks
	void clear()
	{
		// Clears the background first, then resets every cell so nothing from the previous stage
		// is left before the new layout is read.
		gameManager.clearBackground();
		for (int y=0;y<nbRow;y++)
			for (int x=0;x<nbCol;x++)
				blockMap[x][y]=null;
	}
	
	// compute the level (see blockLevel table) 
	void compute()
	{
		// Reset because compute() recounts every block of the layout it builds.
		blocksLeft=0;
		number%=nbLevel;
		for (int y=0;y<nbRow;y++)	
		{
			// Row y of the stage layout as characters; each string must hold at least nbCol
			// characters, or indexing throws.
			char sub[]=blockLevel[number][y].toCharArray();
			for (int x=0;x<nbCol;x++)
				switch(sub[x])
				{
					// 'A' and 'B' map to block kinds 10 and 11, continuing after the digit kinds 0
					// to 9.
					case 'A':	blockMap[x][y]=new Block(imageFactory,gameManager,10,x,y,rect);
									blocksLeft++;
									break;
					case 'B':	blockMap[x][y]=new Block(imageFactory,gameManager,11,x,y,rect);
									blocksLeft++;
									break;
					// 'F' marks an empty cell and is not counted in blocksLeft.
					case 'F':	blockMap[x][y]=null;
									break;
					// A digit becomes its numeric value by subtracting '0', so '7' gives kind 7;
					// any other character also lands here and is converted the same way.
					default:		blockMap[x][y]=new Block(imageFactory,gameManager,sub[x]-'0',x,y,rect);
									blocksLeft++;
									break;
				}
		}
	}
	
	// return the block at the position (x,y), or null
	public Block block(int x,int y)
	{
		// Maps pixels to cells: with colWidth 32 and rowHeight 20, the point (70,45) falls in
		// column 2, row 2. Only the upper bounds are checked before indexing.
		int xb=x/colWidth;
		int yb=y/rowHeight;
		return (xb<nbCol && yb<nbRow)?blockMap[xb][yb]:null;
	}
	
	// a position (x,y) tries to hit a block: return true if a block was hit without a hard bullet
	public boolean hitBlock(int x,int y,boolean hardBullet)
	{
		// Uses the same pixel-to-cell mapping as block().
		int xb=x/colWidth;
		int yb=y/rowHeight;		
		// A hit counts as found only when the cell is inside the grid and holds a block.
		boolean found=xb<nbCol && yb<nbRow && blockMap[xb][yb]!=null;		
		if (found)
		{
			// A hard bullet takes the block off the grid whether or not kill() reports it
			// destroyed; score, the counter and the pill chance follow only a true result.
			if (hardBullet)
			{
				if (blockMap[xb][yb].kill())
				{
					status.addScore();
					blocksLeft--;					
					// Math.random() is uniform in [0,1), so a pill is thrown at the hit pixel for
					// about three in ten destroyed blocks.
					if (Math.random()<0.3)
						gameManager.throwPill(x,y);	// throw a new pill!
				}
				blockMap[xb][yb]=null;
			}
			else if (blockMap[xb][yb].hit())
			{
				// A normal bullet removes the block only when hit() returns true, so a block that
				// does not break on this hit stays in the grid.
				status.addScore();
				blocksLeft--;
				blockMap[xb][yb]=null;
				if (Math.random()<0.3)
					gameManager.throwPill(x,y);	// throw a new pill!
			}
		}
		// Returns true only when a normal bullet found a block, even if hit() did not destroy it;
		// a hard bullet always returns false.
		return found && !hardBullet;
	}
	
	public boolean isEmpty()
	{
		// Becomes true once every block counted by compute() has been destroyed through
		// hitBlock().
		return blocksLeft==0;
	}
	
	public int getNumber()
	{
		return number;
	}
	
	public String getName()
	{
		// number has already been wrapped into range by compute(), so the index stays within the
		// stage count.
		return names[number];
	}
	
	/**
	 * Cell size in pixels. It is static and mutable, so changing it alters the mapping in block()
	 * and hitBlock() for every Level.
	 */
	public static int colWidth=32;
	public static int rowHeight=20;
}
