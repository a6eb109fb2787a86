/*
 * Runs a match-three board of FarmActor pieces inside a scene2d Group. table maps each row and
 * column to an index in grid, or to -1 for an emptied cell, -5 for a blocked one and -10 for
 * padding. The constructor fills the playable cells from lvl and rerolls types until no run of
 * three exists. A drag past FINGER swaps the touched piece with a neighbour and sets mvback. Each
 * act frame drops pieces into gaps, deletes runs once nothing animates, spawns pieces at each
 * column's top and swaps an unmatched move back.
 */
package com.lorvavo.sss.farmcrush.actor;

import com.badlogic.gdx.math.Interpolation;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.actions.MoveToAction;
import com.lorvavo.sss.farmcrush.MyMain;
import com.lorvavo.sss.farmcrush.screen.GameScreen;

import java.util.ArrayList;
import java.util.List;
import java.util.Random;

public class FarmGroup extends Group{

	/**
	 * When true, act skips all board logic but still calls super.act, so running animations
	 * finish.
	 */
	public static boolean pause=false;
	
	/**
	 * Pixel origin of cell (0,0); cells are 130 pixels apart, so a piece at row r, column c sits
	 * at LEFT+c*130, BOTTOM+r*130.
	 */
	private int LEFT=15;
	private int BOTTOM=140;
	
	/**
	 * Distance, in the listener's touch coordinates, a drag must travel on one axis before a swap
	 * is tried.
	 */
	private int FINGER=150;
	
	/**
	 * Pieces are only appended, so an index stored in table keeps naming the same actor even after
	 * it leaves the stage.
	 */
	public List<FarmActor>grid= new ArrayList<FarmActor>();
	
	/**
	 * Indexed [row][column]; only rows 0-12 and columns 0-7 are played, and the padding keeps
	 * lookahead reads such as i+4 or x+3 inside the array, where they find -10 and count as no
	 * piece.
	 */
	public int [][] table = new int[20][12];
	
	int aux2;
	

	/**
	 * Topmost playable row per column. A column with no playable cell keeps 0, whose table value
	 * is -5, so addNews never spawns there.
	 */
	int[] TOPM= new int[12];
	
	private float timing=0;
	
	/**
	 * faux_a is the touched piece and faux_b its swap partner; both stay set until tryDel clears
	 * them or moveBack undoes the swap.
	 */
	FarmActor faux_a;
	FarmActor faux_b;

	float statx;
	float staty;
	
	/**
	 * lock allows one swap per touch; mvback marks a swap still waiting for a match to validate
	 * it.
	 */
	boolean lock=false;
	public boolean mvback=false;
	
	int amount;
	
	/**
	 * Indexed [column][row], the transpose of table; a value of 4 or more marks a blocked cell.
	 */
	int[][] lvl;
	
	int table_aux;
	private Random generate;

	private MoveToAction action;
	/**
	 * Every table cell starts at -10 before createGrid overwrites the playable area, so anything
	 * outside it reads as no piece.
	 */
	public FarmGroup(int[][] lvl, int amount){
		
		this.amount=amount;
		
		for(int i=0;i<20;i++){
			for(int x=0;x<12;x++){
				table[i][x]=-10;
			}
		}
		
		this.lvl=lvl;
		
	generate = new Random();
	
	createGrid();
	
	checkBefore();
	
	action = Actions.action(MoveToAction.class);
	action.setInterpolation(Interpolation.bounceOut);
	}
	
	/**
	 * Rows ascend, so each TOPM entry ends as the highest playable row of its column; blocked
	 * cells get -5 and no actor.
	 */
	public void createGrid(){
		for(int i=0;i<13;i++){
			for(int x=0;x<8;x++){
				if(lvl[x][i] <4){
				TOPM[x]=i;
				addItem(i,x,amount);
				}else{
					table[i][x]=-5;
				}
			}
		}
	}
	/**
	 * Rerolls the first piece of any run of three through selectNew and rescans the whole board
	 * until a full pass finds no run.
	 */
	public void checkBefore(){

		boolean keep=true;
		while(keep){
			keep=false;
			for(int i=0;i<13;i++){
				for(int x=0;x<8;x++){
					// CHECKEA SI HAY 3 X
					if(checkCap(i, x, 2, 0)){
						grid.get(table[i][x]).selectNew(generate.nextInt(amount));
						keep=true;
					}
					// CHEKEA SI HAY 3 Y
					if(checkCap(i, x, 0, 2)){
						grid.get(table[i][x]).selectNew(generate.nextInt(amount));
						keep=true;
					}
				}
			}
		}
	}
	
	
	/**
	 * posx is the row and posy the column; the piece gets a random type in [0, top), its grid
	 * index in table, its pixel position and the shared drag listener.
	 */
	public void addItem(int posx,int posy,int top){
	
	grid.add(new FarmActor(generate.nextInt(top),posx,posy));
		table[posx][posy]=grid.size()-1;
	
	grid.get(table[posx][posy]).setPosition(LEFT+posy*130, BOTTOM+posx*130);
	grid.get(table[posx][posy]).addListener(move());
	addActor(grid.get(table[posx][posy]));
	
	
	}
	
/**
 * True only when the board is idle: no pending or locked swap, no animation, no selected piece, no
 * run of three, and no emptied, deleting or moving cell.
 */
public boolean checkFinish(){
	boolean aux_bool = true;
	if(mvback){
		aux_bool=false;
	}
	if(lock){
		aux_bool=false;
	}
	if(!checkActions()){
		aux_bool=false;
	}
	if(faux_a!=null){
		aux_bool=false;
	}
	if(checkColl()){
		aux_bool=false;		
	}
	if(checkDeli()){
		aux_bool=false;		
	}
	return aux_bool;
}
public boolean checkColl(){
	boolean keep=false;
	for(int i=0;i<13;i++){
		for(int x=0;x<8;x++){
			if(checkCap(i, x, 2, 0)){
				keep=true;
				break;
			}if(checkCap(i, x, 0, 2)){
				keep=true;
				break;
				}
			}
		}
	return keep;
	}
/**
 * Looks for a run that exists or that one swap would complete. In row i, faux0, faux1 and faux2
 * are columns x, x+1, x+2; if the first two match, a same-type piece at row i±1 beside x+2, or at
 * x+3, can be swapped in. Example: types A A B A in columns 0-3 match through retFarm(i,x+3). The
 * second block repeats this up the column. Off-board reads give -2 or -3, never a type, and
 * faux1>=0 stops two empty cells matching.
 */
public boolean checkChance(){
	boolean ret=false;
	for(int i=0;i<13;i++){
		for(int x=0;x<8;x++){
			if(retFarm(i,x)>=0){
				int faux0=retFarm(i,x);
				int faux1=retFarm(i,x+1);
				int faux2=retFarm(i,x+2);
				if((faux0==faux1)&&(faux0==faux2)){
					ret=true;
					break;
				}
				if(faux0==faux1){
					if((faux0==retFarm(i+1,x+2))||(faux0==retFarm(i-1,x+2))||(faux0==retFarm(i,x+3))){
					ret=true;
					break;
					}
				}
				if(faux0==faux2){
					if((faux2==retFarm(i+1,x+1))||(faux2==retFarm(i-1,x+1))){
					ret=true;
					break;
					}
				}
				if(faux1==faux2&&faux1>=0){
					if((faux2==retFarm(i+1,x))||(faux2==retFarm(i-1,x))||(faux2==retFarm(i,x-1))){
					ret=true;
					break;
					}
				}

				
				faux1=retFarm(i+1,x);
				faux2=retFarm(i+2,x);
				if((faux0==faux1)&&(faux0==faux2)){
					ret=true;
					break;
				}
				if(faux0==faux1){
					if((faux0==retFarm(i+2,x+1))||(faux0==retFarm(i+2,x-1))||(faux0==retFarm(i+3,x))){
					ret=true;
					break;
					}
				}
				if(faux0==faux2){
					if((faux0==retFarm(i+1,x+1))||(faux0==retFarm(i+1,x-1))){
					ret=true;
					break;
					}
				}
				if(faux1==faux2&&faux1>=0){
					if((faux1==retFarm(i,x+1))||(faux1==retFarm(i,x-1))||(faux1==retFarm(i-1,x))){
					ret=true;
					break;
					}
				}
				
				
				
			}
			}
		}
	
		return ret;
	}
/**
 * True while any cell is emptied (-1) or holds a piece marked del or mov.
 */
public boolean checkDeli(){
	boolean keep=false;
	for(int i=0;i<13;i++){
		for(int x=0;x<8;x++){
			if(table[i][x]==-1){
				keep=true;
				break;
			}else
				if (table[i][x]>=0){
					if(grid.get(table[i][x]).del){
						keep=true;
						break;
					}
					if(grid.get(table[i][x]).mov){
						keep=true;
						break;
					}
				}
		
		}
	}
	
	
	return keep;
	}
	/**
	 * Returning true from touchDown makes scene2d send the rest of that touch to this listener; a
	 * touch is refused while locked, while a piece is selected, while anything animates, or when
	 * GameScreen.score.cantmov is 0 or less.
	 */
	private InputListener move(){
	return new InputListener(){
		@Override
		public boolean touchDown(InputEvent event, float x, float y, int pointer, int button){
			boolean ret = false;
			
	
			//SI ESTA MOVIENDO EL ULTIMO, MUEVE EL ULTIMO (SI ES UNA ACTION, SE LA SACA Y SIGUE CON EL OTRO)
			
			//ACA CHEQUEA ACTION, PERO PUEDE SER QUE SE APRETEN 2 LAS 2 VEN QUE NO HAY ACTION Y SE LANZAN LAS 2
			// LO MEJOR ES UN CHECKACTION CENTRALIZADO EN EL GRUPO, DE ESTA MANERA NINGUNA SE MUEVE
			if (!lock&&faux_a==null&&checkActions()&&GameScreen.score.cantmov>0){
				faux_a=(FarmActor)event.getTarget();	
				statx=x;
				staty=y;
				ret=true;
				
			}
	
				return ret;
		}
		
		// Scene2d y grows upward, so drag left is checkMove direction 1 (column-1), right 2
		// (column+1), down 3 (row-1) and up 0 (row+1). The first threshold crossed sets lock and
		// the !lock tests block a second direction; a refused direction drops the selection.
		@Override
		public void touchDragged (InputEvent event, float x, float y, int pointer){
			if(!lock&&checkActions()){
			if((statx-x)>FINGER&&!lock){
				lock=true;
				if(checkMove(faux_a.posx,faux_a.posy,1)){
					if(checkActions()){
						// mov lets setEffects give a resulting run's effect to the moved piece.
						faux_a.mov=true;
						faux_b=grid.get(table[faux_a.posx][faux_a.posy-1]);
						moveBoth(faux_a,faux_b);
						mvback=true;
					}
				}else{
					faux_a=null;
				}
			}if((statx-x)<(-FINGER)&&!lock){
				lock=true;
				if(checkMove(faux_a.posx,faux_a.posy,2)){
					if(checkActions()){
						faux_a.mov=true;
						faux_b=grid.get(table[faux_a.posx][faux_a.posy+1]);
						moveBoth(faux_a,faux_b);
						mvback=true;
					}	
				}else{
					faux_a=null;
				}
				
			}if((staty-y)>FINGER&&!lock){
				lock=true;
				if(checkMove(faux_a.posx,faux_a.posy,3)){
					if(checkActions()){
						faux_a.mov=true;
						faux_b=grid.get(table[faux_a.posx-1][faux_a.posy]);
						moveBoth(faux_a,faux_b);
						mvback=true;
					}	
				}else{
					faux_a=null;
				}
				lock=true;
				
			}if((staty-y)<(-FINGER)&&!lock){
				lock=true;
				if(checkMove(faux_a.posx,faux_a.posy,0)){
					if(checkActions()){
						faux_a.mov=true;
						faux_b=grid.get(table[faux_a.posx+1][faux_a.posy]);
						moveBoth(faux_a,faux_b);
						mvback=true;
					}
				}else{
					faux_a=null;
				}
				lock=true;
				
			}
			}
			
			
		}
		
		
		
		// A touch that never swapped releases its selection; after a swap faux_a is left for
		// tryDel or moveBack.
		@Override
		public void touchUp(InputEvent event, float x, float y, int pointer, int button){
			if(!lock)
				faux_a=null;
			lock=false;
		}
	};
	
		
	}
	/**
	 * Animations are built from the old positions, then posx/posy and the two table entries are
	 * exchanged, so logic sees the swap at once while sprites take 0.3 s. Calling it again with
	 * the same pair restores both.
	 */
	public void moveBoth(FarmActor aa, FarmActor bb){	
		
			aa.addAction(Actions.moveTo(LEFT+bb.posy*130, BOTTOM+bb.posx*130,0.3f, Interpolation.circle));
			bb.addAction(Actions.moveTo(LEFT+aa.posy*130, BOTTOM+aa.posx*130,0.3f, Interpolation.circle));
			
			int aux00=bb.posy;
			bb.posy=aa.posy;
			aa.posy=aux00;
			
			int aux01=bb.posx;
			bb.posx=aa.posx;
			aa.posx=aux01;
			
			aux00=table[bb.posx][bb.posy];
			table[bb.posx][bb.posy]=table[aa.posx][aa.posy];
			table[aa.posx][aa.posy]=aux00;
		 
	}
	/**
	 * Runs after checkRows2 in the same frame; a match would have cleared mvback and nulled
	 * faux_a, so reaching the swap means the move made no run.
	 */
	public void moveBack(){
		if((mvback)&&(faux_a!=null)&&(checkActions())){
			moveBoth(faux_a, faux_b);
			faux_a.mov=false;
			mvback=false;
			lock=false;
			faux_a=null;
		}
		
	}
	
	/**
	 * True when no piece in grid, removed ones included, has an action queued. It also sets letme
	 * on every piece, which deleteIt needs before taking a piece off the board.
	 */
	public boolean checkActions() {
		boolean baux = true;
		for (int x = 0; x < grid.size(); x++) {
			grid.get(x).letme=true;
			if (grid.get(x).getActions().size > 0) {
				baux = false;
			}
		}
		return baux;
		
	}
	
	/**
	 * False for a move off any edge of the 8x13 board, or into a cell whose lvl value is 4 or more.
	 */
	public boolean checkMove(int x, int y, int move) {
		// Directions: 0 row+1, 1 column-1, 2 column+1, 3 row-1; x is the row and y the column, so
		// lvl is read [y][x].
		boolean z=false;
		if(move==1&&y==0){
			
		}else if((move==3&&x==0)||(move==0&&x==12)||(move==2&&y==7)){
			
		}else{
			switch(move){case 0:
				if(lvl[y][x+1]>=4){
					return z; 
				}
				break; 
			case 1:
				if(lvl[y-1][x]>=4){
					return z;
				}
				break;
			case 2:
				if(lvl[y+1][x]>=4){
					return z;
				}
				break;
			case 3:
				if(lvl[y][x-1]>=4){
					return z;
				}
				break;
				}z=true;
		}
	
		return z;
		}

	
	/**
	 * Falls start first, runs resolve only when nothing animates, tops refill, and moveBack comes
	 * last so a finished swap is checked for matches before being undone.
	 */
	@Override
	public void act(float delta){
		if(!pause){
			
			moveDown();

			if(checkActions()){
				checkRows2(delta);
			}


			addNews();
			
			moveBack();
		}
		super.act(delta);
	}
	public void moveAll(){
		for(int i=0;i<13;i++){
			for(int x=0;x<8;x++){
				if(table[i][x]!=-1){
					
				}
			}
		}
	}
	/**
	 * Returns -2 for a negative index, -3 for a cell with no piece, -1 for a piece marked del,
	 * otherwise its type, so only live pieces compare equal.
	 */
	public int retFarm(int posx, int posy){
		if(posx<0||posy<0)
			return -2;
		
		return table[posx][posy]<0?-3:(grid.get(table[posx][posy]).del?-1:grid.get(table[posx][posy]).type);
	}
	
	/**
	 * Called once per detected run; mvback is true only for the first run after a swap, so
	 * score.oMove() is charged once per swap and moveBack is cancelled.
	 */
	public void befDel(){
		/*
		 * Aca se puede llamar a cuando se borra mas de 3, si se quiere hacer un efecto  cuando se borra mas de 3 va aca.
		 */
		
		if(mvback){
			GameScreen.score.oMove();
		}
		mvback=false;
	}
	
	/**
	 * x2 extra rows above or y2 extra columns right must share the start's type. Example:
	 * checkCap(2,3,2,0) is true when rows 2, 3 and 4 of column 3 hold the same live type.
	 */
	public boolean checkCap(int x, int y,int x2,int y2){
		boolean baux=true;
		if(retFarm(x, y)<0){
			baux=false;
		}else{
		int type_aux=grid.get(table[x][y]).type;
		for(int q=1;q<=x2;q++){	
		if(type_aux!=retFarm(x+q, y)){
			baux=false;
		}
		}
		for(int q=1;q<=y2;q++){
			if(type_aux!=retFarm(x, y+q)){
				baux=false;
			}
		}
		}
		return baux;
	}

	/**
	 * di>0 marks rows i..i+di of column z, otherwise columns z..z+dz of row i; nothing leaves the
	 * board until tryDel.
	 */
	public void removAll(int i, int z,int di,int dz){
		
		if(di>0){
			for(int x=0;x<=di;x++){
				grid.get(table[i+x][z]).del=true;
			}
		}else{
			for(int x=0;x<=dz;x++){
				grid.get(table[i][z+x]).del=true;
			}
		}
	}
	
	// Solo una pieza de la linea recibe el efecto: la que se movio o, si no, la ultima
	public void setEffects(int i,int z,int di,int dz,int eff,float delta){
		// eff goes to setEffect: checkRows2 passes 2 for runs of five and 1 for fours and crossing
		// threes.
		boolean conver=false;
		
		if(di>0){
			for(int x=0;x<=di;x++){
				
			if(grid.get(table[i+x][z]).mov&&!conver){
						grid.get(table[i+x][z]).setEffect(eff);
						grid.get(table[i+x][z]).timing=delta;
						conver=true;
						grid.get(table[i+x][z]).mov=false;
					}
					if(x==di&&!conver){
						grid.get(table[i+x][z]).setEffect(eff);
						grid.get(table[i+x][z]).mov=false;
					}
					
			}
		}else{
			for(int x=0;x<=dz;x++){
				if(grid.get(table[i][z+x]).mov&&!conver){
					grid.get(table[i][z+x]).setEffect(eff);
					conver=true;
					grid.get(table[i][z+x]).mov=false;
				}
					if((x==dz)&&!conver){
						grid.get(table[i][z+x]).setEffect(eff);
						grid.get(table[i][z+x]).mov=false;
					}
				}
			}
		}
	
	
	/**
	 * Three passes, longest first: fives, fours, then threes, each followed by tryDel so removed
	 * pieces cannot be counted again by a shorter pass. In the last pass a vertical run is tested
	 * against six horizontal runs that cross or touch it, a horizontal run against three vertical
	 * ones; only the crossing run gets an effect, a plain three gets none.
	 */
	public void checkRows2(float delta) {

		for(int i=0;i<13;i++){
			for(int z=0;z<8;z++){
				if(table[i][z]>=0&&!grid.get(table[i][z]).del){
					if(checkCap(i,z,4,0)){
						// 5 en linea
						befDel();
						removAll(i,z,4,0);
						setEffects(i,z, 4, 0,2,delta);	
					}
					if(checkCap(i,z,0,4)){
						befDel();
						removAll(i,z,0,4);
						setEffects(i,z, 0, 4,2,delta);
					}					
				}
			}
		}
		tryDel(delta);
		for(int i=0;i<13;i++){
			for(int z=0;z<8;z++){
				if(table[i][z]>=0&&!grid.get(table[i][z]).del){
					if(checkCap(i,z,3,0)){
						// 4 en linea
						befDel();
						removAll(i,z,3,0);
						setEffects(i,z, 3, 0,1,delta);
					}if(checkCap(i,z,0,3)){
						befDel();
						removAll(i,z,0,3);
						setEffects(i,z, 0, 3,1,delta);
					}
			}
		}
		}
		tryDel(delta);
		for(int i=0;i<13;i++){
			for(int z=0;z<8;z++){
				if(table[i][z]>=0&&!grid.get(table[i][z]).del){
					// el primero es el que inicia a juntarse
					if(checkCap(i,z,2,0)){
						befDel();
						if(checkCap(i,z,0,2)){
							removAll(i,z,0,2);
							removAll(i,z,2,0);
							setEffects(i,z,0,2,1,delta);
						}
						else if(checkCap(i+1,z,0,2)){
							removAll(i+1,z,0,2);
							removAll(i,z,2,0);
							setEffects(i+1,z,0,2,1,delta);
						}else
						if(checkCap(i+2,z,0,2)){
							removAll(i+2,z,0,2);
							removAll(i,z,2,0);
							setEffects(i+2,z,0,2,1,delta);
						}else
						if(checkCap(i+2,z-1,0,2)){
							removAll(i+2,z-1,0,2);
							removAll(i,z,2,0);
							setEffects(i+2,z-1,0,2,1,delta);
						}else
						if(checkCap(i+2,z-2,0,2)){
							removAll(i+2,z-2,0,2);
							removAll(i,z,2,0);
							setEffects(i+2,z-2,0,2,1,delta);
						}else
						if(checkCap(i+1,z-2,0,2)){
							removAll(i+1,z-2,0,2);
							removAll(i,z,2,0);
							setEffects(i+1,z-2,0,2,1,delta);
						}else{
							removAll(i,z,2,0);
						}
						}
					if(checkCap(i,z,0,2)){
						befDel();
						if(checkCap(i,z,2,0)){
							removAll(i,z,2,0);
							removAll(i,z,0,2);
							setEffects(i,z,2,0,1,delta);
						}else if(checkCap(i,z+1,2,0)){
							removAll(i,z+1,2,0);
							removAll(i,z,0,2);
							setEffects(i,z+1,2,0,1,delta);
						}else if(checkCap(i,z+2,2,0)){
							removAll(i,z+2,2,0);
							removAll(i,z,0,2);
							setEffects(i,z+2,2,0,1,delta);
						}else{
							removAll(i,z,0,2);
						}
						
					} 
				}	
				// Runs after every cell, so pieces matched there are gone before the next cell is
				// tested.
				tryDel(delta);
					
			}
		}
		

		// Clears leftover mov flags so they cannot steer a later run's effect.
		if (faux_a != null) {
			faux_a.mov = false;
		}
		if (faux_b != null) {
			faux_b.mov = false;
		}



	}
	
	/**
	 * After deleting, drops the swap pair so moveBack cannot undo a move that produced a match.
	 */
	public void tryDel(float delta){
		
		for(int i=0;i<13;i++){
			for(int z=0;z<8;z++){
				if(table[i][z]>=0&&grid.get(table[i][z]).del){
					deleteIt(i,z,delta);												
					
					if(faux_b!=null){
						faux_b.mov=false;
					}
					if(faux_a!=null){
						faux_a.mov=false;
					}
					faux_a=null;
					faux_b=null;
				}
			}
		}
	}
	/**
	 * The piece's fx with letme set, or its fxx, picks a blast: 1 deletes the eight neighbours, 2
	 * its whole row and column, recursively, so blasts chain. Recursion ends because a removed
	 * cell becomes -1 and a fxx trigger resets fxx to 0; cells past row 12 or column 7 hold -10
	 * and return too.
	 */
	public void deleteIt(int posx, int posy,float delta){
		if(posx<0||posy<0){
			return;
		}if(table[posx][posy]<0){
			return;
		}
			boolean fx1=false;
			boolean fx2=false;

		if(grid.get(table[posx][posy]).fx==1&&grid.get(table[posx][posy]).letme){
			fx1=true;
		
		}
		if(grid.get(table[posx][posy]).fxx==1){
			fx1=true;
			grid.get(table[posx][posy]).del=false;
			grid.get(table[posx][posy]).fxx=0;
		}
		
		
		if(grid.get(table[posx][posy]).fxx==2){
			fx2=true;
			grid.get(table[posx][posy]).del=false;
			grid.get(table[posx][posy]).fxx=0;
		}
		if(grid.get(table[posx][posy]).fx==2&&grid.get(table[posx][posy]).letme){
			fx2=true;
		}
			
		if(grid.get(table[posx][posy]).letme){
			GameScreen.score.sendFruit(grid.get(table[posx][posy]).type, grid.get(table[posx][posy]).getX(), grid.get(table[posx][posy]).getY());
			grid.get(table[posx][posy]).remove();
			table[posx][posy]=-1;
		}
			if(fx1){
				MyMain.sn.Glup();
				setEf(1,posx,posy);
				deleteIt(posx-1,posy-1,delta);
				deleteIt(posx-1,posy,delta);
				deleteIt(posx-1,posy+1,delta);
				deleteIt(posx,posy-1,delta);
				deleteIt(posx,posy+1,delta);
				deleteIt(posx+1,posy-1,delta);
				deleteIt(posx+1,posy,delta);
				deleteIt(posx+1,posy+1,delta);
			}
			if(fx2){
				MyMain.sn.Fireball();
				setEf(2,posx,posy);
				for(int i=0;i<8;i++){
					deleteIt(posx,i,delta);
				}
				for(int i=0;i<13;i++){
					deleteIt(i,posy,delta);
				}
			}
		
		
	}

	/**
	 * Fills only each column's top cell; moveDown pulls the piece down and the next frame spawns
	 * again, so a column refills one piece per frame.
	 */
	public void addNews() {
		for (int x = 0; x < 8; x++) {
		if(table[TOPM[x]][x]==-1){
			addItem(TOPM[x], x,amount);
		}
		}
	}
	
	/**
	 * From the top row down, each empty cell takes the nearest piece above it, passing over
	 * blocked and empty cells, unless that piece is animating. The vacated cell was already
	 * scanned, so it fills on a later frame.
	 */
	public void moveDown(){
		for(int i=12;i>=0;i--){
			for(int z=0;z<8;z++){
			if(table[i][z]==-1){
				for(int q=i+1;q<13;q++){
					if(table[q][z]>=0){
					if(grid.get(table[q][z]).getActions().size==0){
						grid.get(table[q][z]).addAction(Actions.moveTo(LEFT+z*130, BOTTOM+i*130,0.12f));
						grid.get(table[q][z]).posx=i;
						grid.get(table[q][z]).posy=z;
						table[i][z]=table[q][z];
						table[q][z]=-1;
					}
					break;
					}
				}
				
			}
			}
		}
	}
	
	/**
	 * Type 1 adds one EffectActor offset 65 px left and 25 px down from the cell; type 2 adds four
	 * at the cell origin with effect2 values 1 to 4.
	 */
	public void setEf(int type,int posx,int posy){
		if(type==1){
		EffectActor ef=new EffectActor(type);
		ef.setPosition(LEFT+posy*130-65, BOTTOM+posx*130-25);
		addActor(ef);
		ef.setZIndex(50);
		}
		
		
		if(type==2){
			
			
			EffectActor ef=new EffectActor(type);
			ef.setPosition(LEFT+posy*130, BOTTOM+posx*130);
			ef.effect2(1);
			addActor(ef);
			ef.setZIndex(50);
			
			EffectActor ef1=new EffectActor(type);
			ef1.setPosition(LEFT+posy*130, BOTTOM+posx*130);
			ef1.effect2(2);
			addActor(ef1);
			ef1.setZIndex(50);
			
			EffectActor ef2=new EffectActor(type);
			ef2.setPosition(LEFT+posy*130, BOTTOM+posx*130);
			ef2.effect2(3);
			addActor(ef2);
			ef2.setZIndex(50);
			
			EffectActor ef3=new EffectActor(type);
			ef3.setPosition(LEFT+posy*130, BOTTOM+posx*130);
			ef3.effect2(4);
			addActor(ef3);
			ef3.setZIndex(50);
			
			
			
			}
	}
}
